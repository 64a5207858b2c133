package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * A problem report on a channel, movie or series, sent as encrypted JSON.
 */
public class Report {
    /**
     * Id of the channel, movie or series named by type.
     */
    @SerializedName("id")
    private final int id;

    /**
     * "Live", "Movies" or "Series".
     */
    @SerializedName("type")
    private final String type;

    @SerializedName("message")
    private final String message;

    /**
     * There are no getters; Gson reads the fields directly when it serializes the report.
     */
    public Report(int id, String type, String message) {
        this.id = id;
        this.type = type;
        this.message = message;
    }
}
