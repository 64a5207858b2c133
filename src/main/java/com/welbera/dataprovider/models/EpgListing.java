package com.welbera.dataprovider.models;

/**
 * A program of the TV guide: title, description, the EPG id of its channel and its start and
 * stop in epoch ms. start/end and startTime/endTime are the same times under the names the
 * guide and the player read. Program is the stored form of it.
 */
public class EpgListing {
    /**
     * All fields are final, so a listing cannot change once built.
     */
    private final int id;

    private final String title;

    private final String description;

    private final String channelId;

    /**
     * Epoch ms, unlike Archive's seconds. A 30-minute program spans 1800000 here.
     */
    private final long startTimestamp;

    private final long stopTimestamp;

    public EpgListing(int id, String title, String description, String channelId, long startTimestamp, long stopTimestamp) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.channelId = channelId;
        this.startTimestamp = startTimestamp;
        this.stopTimestamp = stopTimestamp;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getChannelId() {
        return channelId;
    }

    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getStopTimestamp() {
        return stopTimestamp;
    }

    /**
     * getStart/getStartTime and getEnd/getEndTime return the same values. Keep each pair in step
     * if one changes.
     */
    public long getStart() {
        return startTimestamp;
    }

    public long getEnd() {
        return stopTimestamp;
    }

    public long getStartTime() {
        return startTimestamp;
    }

    public long getEndTime() {
        return stopTimestamp;
    }
}
