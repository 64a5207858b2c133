package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * An entry of a home section. Its type ("live", "notification", "app", "theme", "movie",
 * "series") says what data (a channel, app, theme, movie or series id) refers to.
 */
public class SectionItem {
    @SerializedName("id")
    private int id;

    @SerializedName("type")
    private String type;

    @SerializedName("name")
    private String name;

    @SerializedName("description")
    private String description;

    @SerializedName("image")
    private String image;

    @SerializedName("background")
    private String background;

    /**
     * 0 when it is absent; read type first to know which kind of id this is.
     */
    @SerializedName("data")
    private int data;

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getBackground() {
        return background;
    }

    public int getData() {
        return data;
    }
}
