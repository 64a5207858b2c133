package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Watch statuses exchanged with the portal on sync, in both directions.
 */
public class WatchStatusData {
    @SerializedName("movies")
    private List<MovieStatus> movies;

    @SerializedName("series")
    private List<SeriesStatus> series;

    /**
     * The lists are kept as passed, not copied, so later changes to them by the caller show
     * through the getters.
     */
    public WatchStatusData(List<MovieStatus> movies, List<SeriesStatus> series) {
        this.movies = movies;
        this.series = series;
    }

    public List<MovieStatus> getMovies() {
        return movies;
    }

    public List<SeriesStatus> getSeries() {
        return series;
    }
}
