package com.welbera.dataprovider.models;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import com.google.gson.annotations.SerializedName;

/**
 * A video-on-demand movie; its stream id names the file on the server.
 */
@Entity(tableName = "Movie")
public class Movie {
    /**
     * The stream id is the Room primary key, so the table holds one row per stream id.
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

    @SerializedName("rating")
    private String rating;

    @SerializedName("added")
    private long added;

    @SerializedName("category_id")
    private int categoryId;

    /**
     * Extension of the file name in the stream URL: "mp4" gives .../1234.mp4, and an empty or null
     * value leaves the dot out.
     */
    @SerializedName("container_extension")
    private String containerExtension;

    /**
     * Room and Gson build a movie with this constructor, then fill it through the setters or by
     * reflection.
     */
    public Movie() {
    }

    /**
     * http://host:port/movie/username/password/streamId.containerExtension
     */
    public String getStreamUrl(User user, Server server) {
        // The id is passed as text; Server.streamUrl adds the scheme, host, port and credentials.
        return server.streamUrl("movie", user, String.valueOf(streamId), containerExtension);
    }

    public int getStreamId() {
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

    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public long getAdded() {
        return added;
    }

    public void setAdded(long added) {
        this.added = added;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getContainerExtension() {
        return containerExtension;
    }

    public void setContainerExtension(String containerExtension) {
        this.containerExtension = containerExtension;
    }
}
