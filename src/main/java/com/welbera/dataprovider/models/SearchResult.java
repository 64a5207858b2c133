package com.welbera.dataprovider.models;

/**
 * A row of the search query: a movie, series or live channel by id, name and cover.
 */
public class SearchResult {
    private final String name;

    private final int id;

    private final String cover;

    /**
     * "live", "movie" or "series".
     */
    private final String type;

    public SearchResult(String name, int id, String cover, String type) {
        this.name = name;
        this.id = id;
        this.cover = cover;
        this.type = type;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns name under the title accessor.
     */
    public String getTitle() {
        return name;
    }

    /**
     * Returns cover under the image accessor.
     */
    public String getImage() {
        return cover;
    }

    public String getType() {
        return type;
    }
}
