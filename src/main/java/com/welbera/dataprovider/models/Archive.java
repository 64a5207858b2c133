package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * A past program of a channel that can be replayed (catch-up), as the portal lists it by day.
 * Catchup is the name the API and the screens use for the same thing.
 */
public class Archive {
    @SerializedName("title")
    private String title;

    @SerializedName("description")
    private String description;

    /**
     * Start as "yyyy-MM-dd HH:mm:ss".
     */
    @SerializedName("start")
    private String start;

    @SerializedName("end")
    private String end;

    /**
     * Start and stop in epoch seconds.
     */
    @SerializedName("start_timestamp")
    private long startTimestamp;

    @SerializedName("stop_timestamp")
    private long stopTimestamp;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getStart() {
        return start;
    }

    public String getEnd() {
        return end;
    }

    /**
     * Multiply by 1000 before comparing with epoch-ms times.
     */
    public long getStartTimestamp() {
        return startTimestamp;
    }

    public long getStopTimestamp() {
        return stopTimestamp;
    }
}
