package com.welbera.dataprovider.local;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.CategoryDao;
import app.data.dao.CategoryDaoImpl;
import app.data.dao.ChannelDao;
import app.data.dao.FavoriteDao;
import app.data.dao.FavoriteDaoImpl;
import app.data.dao.HistoryDao;
import app.data.dao.HistoryDaoImpl;
import app.data.dao.MovieDao;
import app.data.dao.MovieDaoImpl;
import app.data.dao.MovieStatusBaseDao;
import app.data.dao.MovieStatusDao;
import app.data.dao.ChannelDaoImpl;
import app.data.dao.ProgramDao;
import app.data.dao.ProgramDaoImpl;
import app.data.dao.ReminderDao;
import app.data.dao.ReminderDaoImpl;
import app.data.dao.SearchDao;
import app.data.dao.SearchDaoImpl;
import app.data.dao.SeriesDao;
import app.data.dao.SeriesDaoImpl;
import app.data.dao.SeriesStatusDao;
import app.data.dao.SeriesStatusDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The Room implementation of {@link DPDatabase}, in the shape Room's code generator gives: the
 * open helper creates the schema below (version 1) and checks it after a migration, and each DAO
 * is made once, on first use.
 */
public final class DPDatabase_Impl extends DPDatabase {
    /**
     * Both hashes go to RoomOpenHelper, which checks them against the hash stored in
     * room_master_table when the database opens. createAllTables writes IDENTITY_HASH there.
     */
    static final String IDENTITY_HASH = "5c0e2b7d4f8a41e3a9d6b1c27e80f34a";
    static final String LEGACY_HASH = "9b3f6d21c8e04a7f85b2d3e1a6c9f078";

    /** Every table, in the order clearAllTables empties them. */
    static final String[] TABLES = {"Category", "Channel", "Program", "Movie", "Series", "MovieStatus",
            "SeriesStatus", "Favorite", "History", "Reminder"};

    /**
     * The columns of each table (same order as TABLES): name, affinity, NOT NULL (1/0), position in
     * the primary key (0 = not in it). The DDL in createAllTables declares the same.
     */
    static final String[][][] COLUMNS = {
        {{"categoryId", "INTEGER", "1", "1"}, {"categoryName", "TEXT", "0", "0"}, {"parentId", "INTEGER", "1", "0"},
            {"locked", "INTEGER", "1", "0"}, {"categoryType", "TEXT", "0", "0"}, {"categoryOrder", "INTEGER", "1", "0"}},
        {{"streamId", "INTEGER", "1", "1"}, {"num", "INTEGER", "1", "0"}, {"name", "TEXT", "0", "0"},
            {"streamType", "TEXT", "0", "0"}, {"streamIcon", "TEXT", "0", "0"}, {"added", "INTEGER", "1", "0"},
            {"categoryId", "INTEGER", "1", "0"}, {"epgChannelId", "TEXT", "0", "0"}, {"tvArchive", "INTEGER", "1", "0"},
            {"tvArchiveDuration", "INTEGER", "1", "0"}},
        {{"id", "INTEGER", "1", "1"}, {"title", "TEXT", "0", "0"}, {"description", "TEXT", "0", "0"},
            {"channelId", "TEXT", "0", "0"}, {"startTimestamp", "INTEGER", "1", "0"}, {"stopTimestamp", "INTEGER", "1", "0"}},
        {{"streamId", "INTEGER", "1", "1"}, {"num", "INTEGER", "1", "0"}, {"name", "TEXT", "0", "0"},
            {"streamType", "TEXT", "0", "0"}, {"streamIcon", "TEXT", "0", "0"}, {"rating", "TEXT", "0", "0"},
            {"added", "INTEGER", "1", "0"}, {"categoryId", "INTEGER", "1", "0"}, {"containerExtension", "TEXT", "0", "0"}},
        {{"num", "INTEGER", "1", "0"}, {"name", "TEXT", "0", "0"}, {"seriesId", "INTEGER", "1", "1"},
            {"cover", "TEXT", "0", "0"}, {"plot", "TEXT", "0", "0"}, {"cast", "TEXT", "0", "0"},
            {"director", "TEXT", "0", "0"}, {"genre", "TEXT", "0", "0"}, {"releaseDate", "TEXT", "0", "0"},
            {"lastModified", "INTEGER", "1", "0"}, {"rating", "INTEGER", "1", "0"}, {"categoryId", "INTEGER", "1", "0"},
            {"youtubeTrailer", "TEXT", "0", "0"}, {"episodeRunTime", "INTEGER", "1", "0"}},
        {{"movieId", "INTEGER", "1", "1"}, {"status", "TEXT", "0", "0"}, {"position", "INTEGER", "1", "0"},
            {"createdAt", "INTEGER", "0", "0"}, {"updatedAt", "INTEGER", "0", "0"}},
        {{"seriesId", "INTEGER", "1", "1"}, {"episodeId", "INTEGER", "1", "2"}, {"position", "INTEGER", "1", "0"},
            {"status", "TEXT", "0", "0"}, {"updatedAt", "INTEGER", "0", "0"}},
        {{"type", "TEXT", "1", "1"}, {"reference", "INTEGER", "1", "2"}, {"createdAt", "INTEGER", "0", "0"},
            {"updatedAt", "INTEGER", "0", "0"}, {"order", "INTEGER", "1", "0"}, {"removed", "INTEGER", "1", "0"}},
        {{"id", "INTEGER", "1", "1"}, {"type", "TEXT", "1", "2"}, {"title", "TEXT", "0", "0"},
            {"cover", "TEXT", "0", "0"}, {"watched", "INTEGER", "1", "0"}},
        {{"id", "INTEGER", "1", "1"}, {"title", "TEXT", "0", "0"}, {"description", "TEXT", "0", "0"},
            {"channelId", "INTEGER", "1", "0"}, {"channelTitle", "TEXT", "0", "0"}, {"startTimestamp", "INTEGER", "1", "0"},
            {"stopTimestamp", "INTEGER", "1", "0"}},
    };

    /**
     * The fields are volatile for the double-checked accessors below. A thread that sees a
     * non-null DAO also sees it fully constructed.
     */
    private volatile CategoryDao _categoryDao;
    private volatile ChannelDao _channelDao;
    private volatile ProgramDao _programDao;
    private volatile MovieDao _movieDao;
    private volatile SeriesDao _seriesDao;
    private volatile MovieStatusBaseDao _movieStatusDao;
    private volatile SeriesStatusDao _seriesStatusDao;
    private volatile FavoriteDao _favoriteDao;
    private volatile HistoryDao _historyDao;
    private volatile ReminderDao _reminderDao;
    private volatile SearchDao _searchDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // RoomOpenHelper compares VERSION with the version on disk to decide between creating the
        // schema, migrating it, or opening it as it is.
        RoomOpenHelper openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Each statement must agree with the table's COLUMNS entry: NOT NULL matches "1",
                // and the PRIMARY KEY order matches the key positions. Otherwise onValidateSchema
                // rejects the schema after a migration.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Category` (`categoryId` INTEGER NOT NULL, `categoryName` TEXT, `parentId` INTEGER NOT NULL, `locked` INTEGER NOT NULL, `categoryType` TEXT, `categoryOrder` INTEGER NOT NULL, PRIMARY KEY(`categoryId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Channel` (`streamId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT, `streamIcon` TEXT, `added` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `epgChannelId` TEXT, `tvArchive` INTEGER NOT NULL, `tvArchiveDuration` INTEGER NOT NULL, PRIMARY KEY(`streamId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Program` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `channelId` TEXT, `startTimestamp` INTEGER NOT NULL, `stopTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Movie` (`streamId` INTEGER NOT NULL, `num` INTEGER NOT NULL, `name` TEXT, `streamType` TEXT, `streamIcon` TEXT, `rating` TEXT, `added` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `containerExtension` TEXT, PRIMARY KEY(`streamId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Series` (`num` INTEGER NOT NULL, `name` TEXT, `seriesId` INTEGER NOT NULL, `cover` TEXT, `plot` TEXT, `cast` TEXT, `director` TEXT, `genre` TEXT, `releaseDate` TEXT, `lastModified` INTEGER NOT NULL, `rating` INTEGER NOT NULL, `categoryId` INTEGER NOT NULL, `youtubeTrailer` TEXT, `episodeRunTime` INTEGER NOT NULL, PRIMARY KEY(`seriesId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `MovieStatus` (`movieId` INTEGER NOT NULL, `status` TEXT, `position` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, PRIMARY KEY(`movieId`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `SeriesStatus` (`seriesId` INTEGER NOT NULL, `episodeId` INTEGER NOT NULL, `position` INTEGER NOT NULL, `status` TEXT, `updatedAt` INTEGER, PRIMARY KEY(`seriesId`, `episodeId`))");
                // order is an SQL keyword, so the column name only parses because it is quoted in
                // backticks. In COLUMNS, type is at key position 1 and reference at 2, matching
                // PRIMARY KEY(type, reference).
                db.execSQL("CREATE TABLE IF NOT EXISTS `Favorite` (`type` TEXT NOT NULL, `reference` INTEGER NOT NULL, `createdAt` INTEGER, `updatedAt` INTEGER, `order` INTEGER NOT NULL, `removed` INTEGER NOT NULL, PRIMARY KEY(`type`, `reference`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `title` TEXT, `cover` TEXT, `watched` INTEGER NOT NULL, PRIMARY KEY(`id`, `type`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Reminder` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `channelId` INTEGER NOT NULL, `channelTitle` TEXT, `startTimestamp` INTEGER NOT NULL, `stopTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed row id 42 keeps exactly one identity row, even if
                // this runs again.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Only the tables in TABLES are dropped; room_master_table is left in place. The
                // callbacks are told afterwards, as a destructive migration.
                for (String table : TABLES) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
                List<? extends RoomDatabase.Callback> callbacks = DPDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // RoomOpenHelper calls this after createAllTables, so the callbacks see the full
                // schema.
                List<? extends RoomDatabase.Callback> callbacks = DPDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The database and the invalidation tracker are set before the callbacks run, so a
                // callback's queries already use this database.
                DPDatabase_Impl.this.mDatabase = db;
                DPDatabase_Impl.this.internalInitInvalidationTracker(db);
                List<? extends RoomDatabase.Callback> callbacks = DPDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            /** After a migration each table must have exactly the columns and keys of COLUMNS. */
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Tables are checked in TABLES order and the first mismatch ends the check. Its
                // message names the model by the table name, e.g.
                // Category(com.welbera.dataprovider.models.Category), and Room refuses to open on
                // a failed result.
                for (int t = 0; t < TABLES.length; t++) {
                    TableInfo expected = expectedTable(t);
                    TableInfo found = TableInfo.read(db, TABLES[t]);
                    if (!expected.equals(found)) {
                        return new RoomOpenHelper.ValidationResult(false, TABLES[t] + "(com.welbera.dataprovider.models."
                                + TABLES[t] + ").\n Expected:\n" + expected + "\n Found:\n" + found);
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, LEGACY_HASH);
        Context context = configuration.context;
        SupportSQLiteOpenHelper.Configuration helperConfiguration = new SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelper, false, false);
        return configuration.sqliteOpenHelperFactory.create(helperConfiguration);
    }

    /** The TableInfo that COLUMNS describes for the table at this index of TABLES. */
    static TableInfo expectedTable(int index) {
        // Columns are keyed by name, so their order in COLUMNS does not affect the comparison.
        // Each name must be unique within its table.
        Map<String, TableInfo.Column> columns = new HashMap<>();
        for (String[] column : COLUMNS[index]) {
            // No default value is given, matching DDL that has no DEFAULT clause. The key position
            // string becomes an int, e.g. "2" gives 2 for episodeId in SeriesStatus.
            columns.put(column[0], new TableInfo.Column(column[0], column[1], "1".equals(column[2]),
                    Integer.parseInt(column[3]), null, TableInfo.CREATED_FROM_ENTITY));
        }
        // Empty foreign key and index sets: a table that gains either must be described here too,
        // or validation fails.
        return new TableInfo(TABLES[index], columns, new HashSet<>(0), new HashSet<>(0));
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Every table in TABLES is observed for changes. There are no shadow tables or views to
        // map.
        return new InvalidationTracker(this, new HashMap<>(0), new HashMap<>(0), TABLES);
    }

    @Override
    public void clearAllTables() {
        // Throws when called on the main thread, unless main-thread queries were allowed on the
        // builder.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes happen in one transaction, so either every table is emptied or none is.
            // room_master_table is not touched, so the identity hash survives.
            super.beginTransaction();
            for (String table : TABLES) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The checkpoint and VACUUM run only after the transaction has ended, because SQLite
            // refuses VACUUM inside one. If the caller is still inside an outer transaction,
            // VACUUM is skipped.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> converters = new HashMap<>();
        // Every DAO is listed with no type converters. A DAO that comes to need a converter must
        // be listed here with it.
        for (Class<?> dao : new Class<?>[] {CategoryDao.class, ChannelDao.class, ProgramDao.class, MovieDao.class,
                SeriesDao.class, MovieStatusBaseDao.class, SeriesStatusDao.class, FavoriteDao.class, HistoryDao.class,
                ReminderDao.class, SearchDao.class}) {
            converters.put(dao, Collections.<Class<?>>emptyList());
        }
        return converters;
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // With no auto-migrations, a schema change needs a manual migration or a destructive
        // rebuild.
        return new HashSet<>();
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return new ArrayList<>();
    }

    @Override
    public CategoryDao categoryDao() {
        // Double-checked locking: only the first call takes the lock and builds the DAO. Later
        // calls return the same instance without locking.
        if (_categoryDao == null) {
            synchronized (this) {
                if (_categoryDao == null) {
                    _categoryDao = new CategoryDaoImpl(this);
                }
            }
        }
        return _categoryDao;
    }

    @Override
    public ChannelDao channelDao() {
        if (_channelDao == null) {
            synchronized (this) {
                if (_channelDao == null) {
                    _channelDao = new ChannelDaoImpl(this);
                }
            }
        }
        return _channelDao;
    }

    @Override
    public ProgramDao programDao() {
        if (_programDao == null) {
            synchronized (this) {
                if (_programDao == null) {
                    _programDao = new ProgramDaoImpl(this);
                }
            }
        }
        return _programDao;
    }

    @Override
    public MovieDao movieDao() {
        if (_movieDao == null) {
            synchronized (this) {
                if (_movieDao == null) {
                    _movieDao = new MovieDaoImpl(this);
                }
            }
        }
        return _movieDao;
    }

    @Override
    public SeriesDao seriesDao() {
        if (_seriesDao == null) {
            synchronized (this) {
                if (_seriesDao == null) {
                    _seriesDao = new SeriesDaoImpl(this);
                }
            }
        }
        return _seriesDao;
    }

    @Override
    public MovieStatusBaseDao movieStatusDao() {
        if (_movieStatusDao == null) {
            synchronized (this) {
                if (_movieStatusDao == null) {
                    // The implementation here is MovieStatusDao, which is assigned as the
                    // MovieStatusBaseDao.
                    _movieStatusDao = new MovieStatusDao(this);
                }
            }
        }
        return _movieStatusDao;
    }

    @Override
    public SeriesStatusDao seriesStatusDao() {
        if (_seriesStatusDao == null) {
            synchronized (this) {
                if (_seriesStatusDao == null) {
                    _seriesStatusDao = new SeriesStatusDaoImpl(this);
                }
            }
        }
        return _seriesStatusDao;
    }

    @Override
    public FavoriteDao favoriteDao() {
        if (_favoriteDao == null) {
            synchronized (this) {
                if (_favoriteDao == null) {
                    _favoriteDao = new FavoriteDaoImpl(this);
                }
            }
        }
        return _favoriteDao;
    }

    @Override
    public HistoryDao historyDao() {
        if (_historyDao == null) {
            synchronized (this) {
                if (_historyDao == null) {
                    _historyDao = new HistoryDaoImpl(this);
                }
            }
        }
        return _historyDao;
    }

    @Override
    public ReminderDao reminderDao() {
        if (_reminderDao == null) {
            synchronized (this) {
                if (_reminderDao == null) {
                    _reminderDao = new ReminderDaoImpl(this);
                }
            }
        }
        return _reminderDao;
    }

    @Override
    public SearchDao searchDao() {
        if (_searchDao == null) {
            synchronized (this) {
                if (_searchDao == null) {
                    _searchDao = new SearchDaoImpl(this);
                }
            }
        }
        return _searchDao;
    }
}
