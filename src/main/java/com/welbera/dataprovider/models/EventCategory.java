package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * A sports event category, listed as a menu entry.
 */
public class EventCategory implements Menu {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @Override
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * getId and getMenuId both return the category id; the menu title is its name.
     */
    @Override
    public int getMenuId() {
        return id;
    }

    @Override
    public String getMenuTitle() {
        return name;
    }
}
