package com.welbera.dataprovider.models;

/**
 * Details of a series from the portal, completed locally with its favourite flag.
 */
public class SeriesInfo {
    /**
     * transient, so it is never read from the portal JSON; false until it is set from the local
     * favourites.
     */
    private transient boolean favorite;

    public boolean getFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
