package com.welbera.dataprovider.models;

import androidx.room.Entity;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

/**
 * How far an episode of a series has been watched: status "watching" or "watched" and the
 * position in ms. One row per episode.
 */
@Entity(tableName = "SeriesStatus", primaryKeys = {"seriesId", "episodeId"})
public class SeriesStatus {
    // Together with episodeId this forms the key: each episode keeps its own row, and the same
    // episode id under two series gives two rows.
    @SerializedName("series_id")
    private int seriesId;

    @SerializedName("episode_id")
    private int episodeId;

    // Position in ms within the episode.
    @SerializedName("position")
    private long position;

    @SerializedName("status")
    private String status;

    // Room needs a registered type converter to store this Date.
    @SerializedName("updated_at")
    private Date updatedAt;

    public int getSeriesId() {
        return seriesId;
    }

    public void setSeriesId(int seriesId) {
        this.seriesId = seriesId;
    }

    public int getEpisodeId() {
        return episodeId;
    }

    public void setEpisodeId(int episodeId) {
        this.episodeId = episodeId;
    }

    public long getPosition() {
        return position;
    }

    public void setPosition(long position) {
        this.position = position;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Date getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Date updatedAt) {
        this.updatedAt = updatedAt;
    }

    /**
     * The status, under the name the episode list uses.
     */
    public String getWatched() {
        return status;
    }

    /**
     * The position in ms, under the name the episode list uses.
     */
    public long getProgress() {
        return position;
    }
}
