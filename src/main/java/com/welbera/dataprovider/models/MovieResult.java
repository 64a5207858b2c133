package com.welbera.dataprovider.models;

import androidx.room.ColumnInfo;

/**
 * A movie as the movie queries return it: with its favourite flag and its watch status
 * ("watching"/"watched") and position in ms, both null when never played.
 */
public class MovieResult extends Movie {
    /**
     * Filled from the query's is_favorite column.
     */
    @ColumnInfo(name = "is_favorite")
    private boolean favorite;

    private String status;

    /**
     * A Long rather than a long, so a movie that was never played keeps null instead of 0.
     */
    private Long position;

    /**
     * Room passes the extra query columns here; the Movie fields arrive through the inherited
     * setters.
     */
    public MovieResult(boolean favorite, String status, Long position) {
        this.favorite = favorite;
        this.status = status;
        this.position = position;
    }

    /**
     * Same value as getId(): the stream id.
     */
    public int id() {
        return getStreamId();
    }

    public int getId() {
        return getStreamId();
    }

    public String title() {
        return getName();
    }

    public String cover() {
        return getStreamIcon();
    }

    public String streamUrl(User user, Server server) {
        return getStreamUrl(user, server);
    }

    public String status() {
        return status;
    }

    public boolean isFavorite() {
        return favorite;
    }

    /**
     * Position to resume from, in ms; null when never played.
     */
    public Long resumePosition() {
        return position;
    }

    public Long getLastPosition() {
        return position;
    }
}
