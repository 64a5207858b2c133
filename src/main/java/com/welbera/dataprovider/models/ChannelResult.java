package com.welbera.dataprovider.models;

import androidx.room.ColumnInfo;
import androidx.room.Ignore;

import java.util.List;

/**
 * A channel as the channel queries return it: with its favourite flag, and in the guide with the
 * programs of the shown time range.
 */
public class ChannelResult extends Channel {
    /**
     * Filled from the is_favorite column of the query; the Channel table has no such column.
     */
    @ColumnInfo(name = "is_favorite")
    private boolean favorite;

    @Ignore
    private List<Program> programs;

    public ChannelResult() {
    }

    public boolean isFavourite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public String getEpgId() {
        return getEpgChannelId();
    }

    public String getIcon() {
        return getStreamIcon();
    }

    public List<Program> getPrograms() {
        return programs;
    }

    public void setPrograms(List<Program> programs) {
        this.programs = programs;
    }
}
