package com.welbera.dataprovider.models;

import androidx.room.Entity;

/**
 * A TV guide program as stored in the Program table (key id); all of it is in EpgListing.
 */
@Entity(tableName = "Program", primaryKeys = "id")
public class Program extends EpgListing {
    /**
     * The values pass unchanged to EpgListing; Room keys the Program table by the inherited id
     * field.
     */
    public Program(int id, String title, String description, String channelId, long startTimestamp, long stopTimestamp) {
        super(id, title, description, channelId, startTimestamp, stopTimestamp);
    }
}
