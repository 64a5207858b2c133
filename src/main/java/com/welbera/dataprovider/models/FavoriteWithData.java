package com.welbera.dataprovider.models;

/**
 * A favourite with the title and icon of the channel, movie or series it refers to, for the
 * favourites list. position is its order in that list.
 */
public class FavoriteWithData extends Favorite {
    private final String title;

    private final String icon;

    /**
     * Only title and icon are set here; the Favorite fields start as null or 0 until set.
     */
    public FavoriteWithData(String title, String icon) {
        this.title = title;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * position is order under another name, so setting one changes the other.
     */
    public int getPosition() {
        return getOrder();
    }

    public void setPosition(int position) {
        setOrder(position);
    }
}
