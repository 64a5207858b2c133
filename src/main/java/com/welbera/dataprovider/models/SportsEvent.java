package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

/**
 * A scheduled sports event and the ids of the channels that show it. The first channel is
 * looked up locally and kept in channel.
 */
public class SportsEvent {
    /**
     * Ids in the order the portal sends them; only the first is looked up into channel.
     */
    @SerializedName("channel_ids")
    private List<Integer> channelIds;

    @SerializedName("start_time")
    private Date startTime;

    /**
     * transient, so Gson skips it; null until the local channel lookup sets it.
     */
    private transient Channel channel;

    public List<Integer> getChannelIds() {
        return channelIds;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }
}
