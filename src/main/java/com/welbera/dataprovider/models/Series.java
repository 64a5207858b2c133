package com.welbera.dataprovider.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A series with its cover, plot, credits and trailer; its episodes are loaded from the portal
 * on demand.
 */
@Entity(tableName = "Series")
public class Series {
    @SerializedName("num")
    private int num;

    @SerializedName("name")
    private String name;

    /**
     * series_id is the primary key, so there is one row per series.
     */
    @PrimaryKey
    @SerializedName("series_id")
    private int seriesId;

    @SerializedName("cover")
    private String cover;

    @SerializedName("plot")
    private String plot;

    @SerializedName("cast")
    private String cast;

    @SerializedName("director")
    private String director;

    @SerializedName("genre")
    private String genre;

    /**
     * Unlike the other keys, this JSON key is camelCase; renaming it to snake_case would leave the
     * field null.
     */
    @SerializedName("releaseDate")
    private String releaseDate;

    /**
     * Gson accepts a number, or a numeric string, that fits an int; any other value throws while
     * parsing.
     */
    @SerializedName("last_modified")
    private int lastModified;

    /**
     * An int, unlike the String rating in Movie: Gson accepts only whole numbers here, and a value
     * such as 7.5 throws while parsing.
     */
    @SerializedName("rating")
    private int rating;

    @SerializedName("category_id")
    private int categoryId;

    /**
     * Kept as the portal sends it; SeriesResult exposes it as trailerUrl().
     */
    @SerializedName("youtube_trailer")
    private String youtubeTrailer;

    @SerializedName("episode_run_time")
    private int episodeRunTime;

    /**
     * Room and Gson build a series with this constructor, then fill it through the setters or by
     * reflection.
     */
    public Series() {
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getPlot() {
        return plot;
    }

    public void setPlot(String plot) {
        this.plot = plot;
    }

    public String getCast() {
        return cast;
    }

    public void setCast(String cast) {
        this.cast = cast;
    }

    public String getDirector() {
        return director;
    }

    public void setDirector(String director) {
        this.director = director;
    }

    public String getGenre() {
        return genre;
    }

    public void setGenre(String genre) {
        this.genre = genre;
    }

    public String getReleaseDate() {
        return releaseDate;
    }

    public void setReleaseDate(String releaseDate) {
        this.releaseDate = releaseDate;
    }

    public int getLastModified() {
        return lastModified;
    }

    public void setLastModified(int lastModified) {
        this.lastModified = lastModified;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getYoutubeTrailer() {
        return youtubeTrailer;
    }

    public void setYoutubeTrailer(String youtubeTrailer) {
        this.youtubeTrailer = youtubeTrailer;
    }

    public int getEpisodeRunTime() {
        return episodeRunTime;
    }

    public void setEpisodeRunTime(int episodeRunTime) {
        this.episodeRunTime = episodeRunTime;
    }
}
