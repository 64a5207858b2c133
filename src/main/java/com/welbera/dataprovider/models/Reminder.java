package com.welbera.dataprovider.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A reminder set on a program (id is the program id) of a channel, with start and stop in epoch
 * ms.
 */
@Entity(tableName = "Reminder")
public class Reminder {
    /**
     * The program id is the key, so a program holds at most one reminder, and a second one for it
     * collides with the stored row.
     */
    @PrimaryKey
    private final int id;

    private final int channelId;

    private final long startTimestamp;

    /**
     * Epoch ms, like start; together they give the span of the program.
     */
    private final long stopTimestamp;

    private final String title;

    private final String description;

    /**
     * The channel title is stored with the reminder, so it can be shown without looking up the
     * channel.
     */
    private final String channelTitle;

    public Reminder(int id, int channelId, long startTimestamp, long stopTimestamp, String title, String description, String channelTitle) {
        this.id = id;
        this.channelId = channelId;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
        this.title = title;
        this.description = description;
        this.channelTitle = channelTitle;
    }

    public int getId() {
        return id;
    }

    public int getChannelId() {
        return channelId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getStopTimestamp() {
        return stopTimestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getChannelTitle() {
        return channelTitle;
    }
}
