package com.welbera.dataprovider.models;

import androidx.room.ColumnInfo;

/**
 * A series as the series queries return it: with its favourite flag and the status of the
 * episode watched last (episode id, "watching"/"watched", position in ms), all null when none
 * was played.
 */
public class SeriesResult extends Series {
    @ColumnInfo(name = "is_favorite")
    private boolean favorite;

    /**
     * Boxed, like status and position, so a series with no played episode keeps null instead of 0.
     */
    private Integer episodeId;

    private String status;

    private Long position;

    /**
     * Room passes the favourite and last-episode columns here; the Series fields arrive through
     * the inherited setters.
     */
    public SeriesResult(boolean favorite, Integer episodeId, String status, Long position) {
        this.favorite = favorite;
        this.episodeId = episodeId;
        this.status = status;
        this.position = position;
    }

    public int id() {
        return getSeriesId();
    }

    /**
     * Same value as id() and getSeriesId().
     */
    public int seriesId() {
        return getSeriesId();
    }

    public String title() {
        return getName();
    }

    public String trailerUrl() {
        return getYoutubeTrailer();
    }

    public boolean isFavorite() {
        return favorite;
    }
}
