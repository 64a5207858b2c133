/*
 * Implements ReminderDao over a RoomDatabase. Inserts go through an INSERT OR REPLACE adapter
 * inside a transaction, while reads and deletes run through CoroutinesRoom and resume the caller's
 * continuation. Time filtering happens in SQLite, which compares stored timestamps with the
 * current Unix time in milliseconds, so results depend on the device clock when each query runs.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.welbera.dataprovider.models.Reminder;

import kotlin.Unit;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ReminderDaoImpl extends ReminderDao {
    public final RoomDatabase database;
    /**
     * Shared by insert, through ReminderInsert, and by insertAll.
     */
    public final ReminderInsertAdapter insertAdapter;
    /**
     * A SharedSQLiteStatement: each acquire must be matched by a release, which deleteExpired does
     * in its finally block.
     */
    public final ReminderDeleteExpiredStatement deleteExpiredStatement;

    public ReminderDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new ReminderInsertAdapter(database);
        // These adapters are created but not kept.
        new ReminderDeleteAdapter(database);
        new ReminderUpdateAdapter(database);
        this.deleteExpiredStatement = new ReminderDeleteExpiredStatement(database);
        new ReminderDeleteByIdStatement(database);
    }

    @Override
    public final Object insert(Reminder reminder, Continuation continuation) {
        // The callable returns the row id reported for the reminder; true routes it through
        // CoroutinesRoom's transaction path.
        return CoroutinesRoom.execute(this.database, true, new ReminderInsert(this, reminder), continuation);
    }

    @Override
    public final Object getUpcomingReminders(final Continuation<? super List<Reminder>> continuation) {
        // STRFTIME('%s','now') gives epoch seconds, and *1000 converts them to milliseconds (5 s
        // becomes 5000), so stored startTimestamp values must be in milliseconds; only reminders
        // starting strictly later are returned.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire(" SELECT * FROM Reminder WHERE startTimestamp > STRFTIME('%s', 'now')*1000", 0);
        // A read outside any transaction; the CancellationSignal lets cancelling the coroutine
        // stop the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<Reminder>>() {
            @Override
            public final List<Reminder> call() {
                final Cursor query = DBUtil.query(ReminderDaoImpl.this.database, acquire, false, null);
                try {
                    // Seven columns are looked up by name; if any is missing from SELECT *,
                    // getColumnIndexOrThrow throws.
                    final int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "id");
                    final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "description");
                    final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "channelId");
                    final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "channelTitle");
                    final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "startTimestamp");
                    final int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "stopTimestamp");
                    final ArrayList<Reminder> list = new ArrayList<Reminder>(query.getCount());
                    while (query.moveToNext()) {
                        final int id = query.getInt(columnIndex);
                        String titleValue;
                        if (query.isNull(columnIndex2)) {
                            titleValue = null;
                        } else {
                            titleValue = query.getString(columnIndex2);
                        }
                        final String title = titleValue;
                        String descriptionValue;
                        if (query.isNull(columnIndex3)) {
                            descriptionValue = null;
                        } else {
                            descriptionValue = query.getString(columnIndex3);
                        }
                        final String description = descriptionValue;
                        final int channelId = query.getInt(columnIndex4);
                        String channelTitle;
                        if (query.isNull(columnIndex5)) {
                            channelTitle = null;
                        } else {
                            channelTitle = query.getString(columnIndex5);
                        }
                        // Constructor order differs from column order: id, channelId, start, stop,
                        // then title, description and channelTitle.
                        list.add(new Reminder(id, channelId, query.getLong(columnIndex6), query.getLong(columnIndex7), title, description, channelTitle));
                    }
                    return list;
                } finally {
                    query.close();
                    // Releasing in finally returns the query to Room's pool, so this callable
                    // serves one run only.
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Object deleteExpired(final Continuation<? super Unit> continuation) {
        // true uses CoroutinesRoom's transaction path, and the body still opens its own
        // transaction around the statement.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public final Unit call() {
                final SupportSQLiteStatement acquire = deleteExpiredStatement.acquire();
                database.beginTransaction();
                try {
                    // Removes reminders whose stopTimestamp is earlier than now; one ending at
                    // this exact millisecond is kept. The count of deleted rows is discarded.
                    acquire.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                    // Runs after endTransaction and also when the delete throws, so the shared
                    // statement is always handed back.
                    deleteExpiredStatement.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public final Object insertAll(java.util.List list, kotlin.coroutines.Continuation continuation) {
        // Inserts (or replaces) the whole list in one transaction: all rows or none.
        return androidx.room.CoroutinesRoom.execute(this.database, true, () -> {
            this.database.beginTransaction();
            try {
                // With an empty list, the adapter writes nothing and an empty transaction commits.
                this.insertAdapter.insert(list);
                this.database.setTransactionSuccessful();
                return kotlin.Unit.INSTANCE;
            } finally {
                this.database.endTransaction();
            }
        }, continuation);
    }
}
