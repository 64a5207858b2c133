package com.welbera.dataprovider.models;

import androidx.room.Entity;

/**
 * A movie or series (type "movie" or "series") the user played, and when (watched, epoch ms).
 */
@Entity(tableName = "History", primaryKeys = {"id", "type"})
public class History {
    // Together with type this forms the primary key, so a movie and a series with the same id are
    // two separate rows.
    private final int id;

    // Epoch ms of the play.
    private final long watched;

    private final String type;

    private final String title;

    private final String cover;

    public History(int id, long watched, String type, String title, String cover) {
        this.id = id;
        this.watched = watched;
        this.type = type;
        this.title = title;
        this.cover = cover;
    }

    public int getId() {
        return id;
    }

    public long getWatched() {
        return watched;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getCover() {
        return cover;
    }
}
