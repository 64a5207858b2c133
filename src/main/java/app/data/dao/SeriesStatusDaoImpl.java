package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converters.Converters;
import com.welbera.dataprovider.models.SeriesStatus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Watch status of series episodes (table SeriesStatus, one row per series and episode; the series list shows
 * the latest-updated episode of each series). Dates are stored as epoch milliseconds.
 */
public final class SeriesStatusDaoImpl extends SeriesStatusDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<SeriesStatus> insertAdapter;
    /**
     * Converts updatedAt both ways, Date to milliseconds on write and back on read.
     */
    public final Converters converters = new Converters();

    public SeriesStatusDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<SeriesStatus>(database) {
            @Override
            public String createQuery() {
                // OR REPLACE: a row clashing on a uniqueness constraint is replaced, not added
                // beside it.
                return "INSERT OR REPLACE INTO `SeriesStatus` (`seriesId`,`episodeId`,`position`,`status`,`updatedAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, SeriesStatus value) {
                statement.bindLong(1, value.getSeriesId());
                statement.bindLong(2, value.getEpisodeId());
                statement.bindLong(3, value.getPosition());
                ChannelDaoImpl.bindText(statement, 4, value.getStatus());
                // When the converter gives null, the column is stored as NULL. Such a row never
                // comes back from getSeriesStatuses, since NULL > ? is not true.
                bindDate(statement, 5, converters.toTimestamp(value.getUpdatedAt()));
            }
        };
    }

    /**
     * bindLong takes a primitive, so a null Long has to go through bindNull.
     */
    private static void bindDate(SupportSQLiteStatement statement, int index, Long millis) {
        if (millis == null) {
            statement.bindNull(index);
        } else {
            statement.bindLong(index, millis);
        }
    }

    @Override
    public Object insert(SeriesStatus status, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                // The rowid of the row just written; with a replace this is the new row's id.
                final long id = insertAdapter.insertAndReturnId(status);
                database.setTransactionSuccessful();
                return id;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object insertAll(List statuses, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // One transaction for the whole list, so a failing row rolls the others back.
            database.beginTransaction();
            try {
                insertAdapter.insert(statuses);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /** Statuses changed strictly after the given time (milliseconds), for the server sync. */
    @Override
    public Object getSeriesStatuses(long time, Continuation<? super List<SeriesStatus>> continuation) {
        // Strictly later: with time 5000, a row updated at exactly 5000 is not returned again.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SeriesStatus WHERE updatedAt > ?", 1);
        query.bindLong(1, time);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> read(query), continuation);
    }

    /** The status of one episode (the caller gives the episode id), or null. */
    @Override
    public Object findSeriesStatus(int episodeId, Continuation<? super SeriesStatus> continuation) {
        // No ORDER BY; if several rows match, only the first one read is kept.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM SeriesStatus WHERE episodeId=?", 1);
        query.bindLong(1, episodeId);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            final List<SeriesStatus> rows = read(query);
            return rows.isEmpty() ? null : rows.get(0);
        }, continuation);
    }

    /**
     * Releases the query when done, so each acquired query may be passed here only once.
     */
    private List<SeriesStatus> read(RoomSQLiteQuery query) {
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            final int seriesId = CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
            final int episodeId = CursorUtil.getColumnIndexOrThrow(cursor, "episodeId");
            final int status = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int position = CursorUtil.getColumnIndexOrThrow(cursor, "position");
            final int updatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "updatedAt");
            final ArrayList<SeriesStatus> result = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                final SeriesStatus item = new SeriesStatus();
                item.setSeriesId(cursor.getInt(seriesId));
                item.setEpisodeId(cursor.getInt(episodeId));
                item.setStatus(cursor.isNull(status) ? null : cursor.getString(status));
                // getLong gives 0 when position is NULL.
                item.setPosition(cursor.getLong(position));
                item.setUpdatedAt(converters.fromTimestamp(cursor.isNull(updatedAt) ? null : cursor.getLong(updatedAt)));
                result.add(item);
            }
            return result;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
