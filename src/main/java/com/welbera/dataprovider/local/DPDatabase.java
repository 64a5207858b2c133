package com.welbera.dataprovider.local;

import androidx.room.RoomDatabase;

import app.data.dao.CategoryDao;
import app.data.dao.ChannelDao;
import app.data.dao.FavoriteDao;
import app.data.dao.HistoryDao;
import app.data.dao.MovieDao;
import app.data.dao.MovieStatusBaseDao;
import app.data.dao.ProgramDao;
import app.data.dao.ReminderDao;
import app.data.dao.SearchDao;
import app.data.dao.SeriesDao;
import app.data.dao.SeriesStatusDao;

/**
 * The app's local database: the synced catalogue (categories, live channels, programme guide,
 * movies, series) and what the user keeps on the device (favourites, watch history, watch status,
 * reminders). Room builds {@link DPDatabase_Impl} from Room.databaseBuilder(context,
 * DPDatabase.class, name); clearAllTables() empties every table (logout, "clear data").
 */
public abstract class DPDatabase extends RoomDatabase {
    /** The schema version DPDatabase_Impl creates. */
    public static final int VERSION = 1;

    /**
     * DPDatabase_Impl builds each DAO on first call and returns that same instance afterwards.
     * SearchDao is the only one without a table of its own in the schema.
     */
    public abstract CategoryDao categoryDao();

    public abstract ChannelDao channelDao();

    public abstract ProgramDao programDao();

    public abstract MovieDao movieDao();

    public abstract SeriesDao seriesDao();

    public abstract MovieStatusBaseDao movieStatusDao();

    public abstract SeriesStatusDao seriesStatusDao();

    public abstract FavoriteDao favoriteDao();

    public abstract HistoryDao historyDao();

    public abstract ReminderDao reminderDao();

    public abstract SearchDao searchDao();
}
