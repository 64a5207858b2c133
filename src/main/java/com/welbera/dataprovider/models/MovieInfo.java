package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * Details of a movie from the portal, completed locally with its watch status ("watching" or
 * "watched"), watched position in ms and favourite flag.
 */
public class MovieInfo {
    @SerializedName("name")
    private String name;

    @SerializedName("trailer")
    private String trailer;

    /**
     * transient, so Gson neither reads nor writes it; it stays null until the local watch status
     * is set.
     */
    private transient String watched;

    /**
     * Position in ms; it stays 0 until it is set.
     */
    private transient long progress;

    /**
     * false until it is set from the local favourites.
     */
    private transient boolean favorite;

    public String getName() {
        return name;
    }

    public String getTrailer() {
        return trailer;
    }

    public String getWatched() {
        return watched;
    }

    public void setWatched(String watched) {
        this.watched = watched;
    }

    public long getProgress() {
        return progress;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    public boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
