package com.welbera.dataprovider.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * How far a movie has been watched: status "watching" or "watched" and the position in ms.
 */
@Entity(tableName = "MovieStatus")
public class MovieStatus {
    /**
     * The movie id is the primary key, so there is one status row per movie.
     */
    @PrimaryKey
    @SerializedName("movie_id")
    private int movieId;

    @SerializedName("status")
    private String status;

    @SerializedName("position")
    private long position;

    /**
     * Room cannot store Date by itself, so the database needs a registered type converter for both
     * date fields.
     */
    @SerializedName("created_at")
    private Date createdAt;

    @SerializedName("updated_at")
    private Date updatedAt;

    /**
     * Only the id is set here; status stays null and position stays 0 until the setters run.
     */
    public MovieStatus(int movieId) {
        this.movieId = movieId;
    }

    public int getMovieId() {
        return movieId;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The status, under the name the movie details use.
     */
    public String getWatched() {
        return status;
    }

    /**
     * The position in ms, under the name the movie details use.
     */
    public long getProgress() {
        return position;
    }
}
