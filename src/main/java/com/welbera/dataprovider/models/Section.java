package com.welbera.dataprovider.models;

import com.google.gson.annotations.SerializedName;

/**
 * A home screen section: either a predefined row (recent movies, a category, ...) or a list of
 * section items served by the portal.
 */
public class Section {
    /**
     * Kinds of predefined sections; a section without one shows its own items.
     */
    public enum Predefined {
        RECENT_MOVIES,
        RECENT_SHOWS,
        RECENTLY_WATCHED,
        LIVE_CATEGORY,
        MOVIE_CATEGORY,
        SERIES_CATEGORY
    }

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    /**
     * 1 = shown as a row.
     */
    @SerializedName("kind")
    private int kind;

    /**
     * 0 when the JSON leaves it out.
     */
    @SerializedName("category_id")
    private int categoryId;

    /**
     * Gson maps the JSON string to the constant of the same name, for example "MOVIE_CATEGORY". An
     * unknown name yields null, which counts as having no predefined kind.
     */
    @SerializedName("predefined")
    private Predefined predefined;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getKind() {
        return kind;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public Predefined getPredefined() {
        return predefined;
    }
}
