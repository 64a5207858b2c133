package com.welbera.dataprovider.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A live channel. Its id is the stream id, which also names the stream on the server.
 */
@Entity(tableName = "Channel")
public class Channel {
    /**
     * The stream id is both the Room key and the path name of the stream on the server.
     */
    @PrimaryKey
    @SerializedName("stream_id")
    private int streamId;

    @SerializedName("num")
    private int num;

    @SerializedName("name")
    private String name;

    @SerializedName("stream_type")
    private String streamType;

    @SerializedName("stream_icon")
    private String streamIcon;

    @SerializedName("added")
    private long added;

    /**
     * Held as long, while Category ids are int, so compare them as numbers, not as objects.
     */
    @SerializedName("category_id")
    private long categoryId;

    @SerializedName("epg_channel_id")
    private String epgChannelId;

    @SerializedName("tv_archive")
    private int tvArchive;

    @SerializedName("tv_archive_duration")
    private int tvArchiveDuration;

    /**
     * Empty constructor for Room and Gson, which fill the channel afterwards.
     */
    public Channel() {
    }

    /**
     * The live stream URL with the default "ts" extension.
     */
    public static String getStreamUrl(Channel channel, User user, Server server) {
        // Channel, user and server must not be null; each is dereferenced.
        return channel.getStreamUrl(user, server, "ts");
    }

    /**
     * Same as getStreamUrl(channel, user, server).
     */
    public static String create(Channel channel, User user, Server server) {
        return getStreamUrl(channel, user, server);
    }

    /**
     * http://host:port/live/username/password/streamId.extension, extension "ts" or "m3u8".
     */
    public String getStreamUrl(User user, Server server, String extension) {
        // The stream id becomes the last path name before the extension. For id 42 with "m3u8" it
        // is passed as "42".
        return server.streamUrl("live", user, String.valueOf(streamId), extension);
    }

    /**
     * Same as getStreamUrl(user, server, extension).
     */
    public String get(User user, Server server, String extension) {
        return getStreamUrl(user, server, extension);
    }

    /**
     * getId, getStreamId and k all return the same stream id.
     */
    public int getId() {
        return streamId;
    }

    public int getStreamId() {
        return streamId;
    }

    /**
     * The stream id, under the short name PlayChannelCoroutine still calls.
     */
    public int k() {
        return streamId;
    }

    public void setStreamId(int streamId) {
        this.streamId = streamId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStreamType() {
        return streamType;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getStreamIcon() {
        return streamIcon;
    }

    public void setStreamIcon(String streamIcon) {
        this.streamIcon = streamIcon;
    }

    /**
     * The stream icon, under the name the guide and recordings screens read.
     */
    public String getLogo() {
        return streamIcon;
    }

    public long getAdded() {
        return added;
    }

    public void setAdded(long added) {
        this.added = added;
    }

    public long getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(long categoryId) {
        this.categoryId = categoryId;
    }

    public String getEpgChannelId() {
        return epgChannelId;
    }

    public void setEpgChannelId(String epgChannelId) {
        this.epgChannelId = epgChannelId;
    }

    public int getTvArchive() {
        return tvArchive;
    }

    public void setTvArchive(int tvArchive) {
        this.tvArchive = tvArchive;
    }

    public int getTvArchiveDuration() {
        return tvArchiveDuration;
    }

    public void setTvArchiveDuration(int tvArchiveDuration) {
        this.tvArchiveDuration = tvArchiveDuration;
    }
}
