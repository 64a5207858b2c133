package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * A theme offered by the portal; its files live in the themes folder under its id.
 */
public class AppTheme {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("background")
    private String background;

    /**
     * A theme built here has no background; getBackground() returns null for it.
     */
    public AppTheme(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBackground() {
        return background;
    }
}
