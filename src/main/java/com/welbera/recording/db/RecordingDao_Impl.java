/*
 * Room-generated implementation of RecordingDao over the recording database. The constructor
 * builds its statement adapters once. Each suspend method wraps its work in a Callable and passes
 * it to CoroutinesRoom.execute, which runs it off the caller's thread and resumes the continuation
 * with the result. A write begins a transaction, runs one statement, marks success and ends the
 * transaction in finally, so an exception rolls the change back. Reads map cursor rows to
 * Recording by looking up column indices by name. The paged queries feed LimitOffsetDataSource,
 * which reloads when Recording changes.
 */
package com.welbera.recording.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.DataSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class RecordingDao_Impl implements RecordingDao {
    /**
     * The database that every adapter, statement and transaction below is bound to.
     */
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter<Recording> __deletionAdapterOfRecording;
    private final EntityInsertionAdapter<Recording> __insertionAdapterOfRecording;
    /**
     * Shared statements compile once and are reused; each use must acquire and later release it,
     * otherwise the next caller gets a freshly compiled copy.
     */
    private final SharedSQLiteStatement __preparedStmtOfDelete;
    private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;
    private final EntityDeletionOrUpdateAdapter<Recording> __updateAdapterOfRecording;

    /**
     * Builds every adapter and shared statement against the given database; none of them compiles
     * its SQL until first use.
     */
    public RecordingDao_Impl(RoomDatabase roomDatabase) {
        this.__db = roomDatabase;
        this.__insertionAdapterOfRecording = new EntityInsertionAdapter<Recording>(roomDatabase) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL, which makes SQLite assign the next
                // AUTOINCREMENT id; any other id is inserted as given. For example, a new
                // Recording with id 0 might receive id 5, while id 3 aborts if row 3 already
                // exists.
                return "INSERT OR ABORT INTO `Recording` (`id`,`title`,`url`,`path`,`duration`,`startTime`,`status`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Recording recording) {
                // Bind order follows the column list: id 1, title 2, url 3, path 4, duration 5,
                // startTime 6, status 7.
                supportSQLiteStatement.bindLong(1, (long) recording.getId());
                // A null string is bound as SQL NULL, and the table declares these columns NOT
                // NULL, so SQLite rejects such a row with a constraint error.
                if (recording.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recording.getTitle());
                }
                if (recording.getUrl() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, recording.getUrl());
                }
                if (recording.getPath() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, recording.getPath());
                }
                supportSQLiteStatement.bindLong(5, recording.getDuration());
                supportSQLiteStatement.bindLong(6, recording.getStartTime());
                if (recording.getStatus() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, recording.getStatus());
                }
            }
        };
        this.__deletionAdapterOfRecording = new EntityDeletionOrUpdateAdapter<Recording>(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM `Recording` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Recording recording) {
                // Only the id is bound, so the other fields of the entity play no part in the
                // delete.
                supportSQLiteStatement.bindLong(1, (long) recording.getId());
            }
        };
        this.__updateAdapterOfRecording = new EntityDeletionOrUpdateAdapter<Recording>(roomDatabase) {
            @Override
            public String createQuery() {
                // Every column, id included, is rewritten from the entity, and the row is found by
                // the same id bound again as parameter 8, so the row keeps its id.
                return "UPDATE OR ABORT `Recording` SET `id` = ?,`title` = ?,`url` = ?,`path` = ?,`duration` = ?,`startTime` = ?,`status` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement supportSQLiteStatement, Recording recording) {
                supportSQLiteStatement.bindLong(1, (long) recording.getId());
                if (recording.getTitle() == null) {
                    supportSQLiteStatement.bindNull(2);
                } else {
                    supportSQLiteStatement.bindString(2, recording.getTitle());
                }
                if (recording.getUrl() == null) {
                    supportSQLiteStatement.bindNull(3);
                } else {
                    supportSQLiteStatement.bindString(3, recording.getUrl());
                }
                if (recording.getPath() == null) {
                    supportSQLiteStatement.bindNull(4);
                } else {
                    supportSQLiteStatement.bindString(4, recording.getPath());
                }
                supportSQLiteStatement.bindLong(5, recording.getDuration());
                supportSQLiteStatement.bindLong(6, recording.getStartTime());
                if (recording.getStatus() == null) {
                    supportSQLiteStatement.bindNull(7);
                } else {
                    supportSQLiteStatement.bindString(7, recording.getStatus());
                }
                // An entity whose id has no row matches nothing, and the update affects zero rows
                // without an error.
                supportSQLiteStatement.bindLong(8, (long) recording.getId());
            }
        };
        this.__preparedStmtOfDelete = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Takes a bare id instead of an entity; an id with no row deletes nothing.
                return "DELETE FROM Recording WHERE id=?";
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Changes only the status column of one row: parameter 1 is the status and
                // parameter 2 the id.
                return "UPDATE Recording SET status=? WHERE id=?";
            }
        };
    }

    @Override
    public Object insert(final Recording item, Continuation<? super Long> continuation) {
        // Passing true makes Room run this on its transaction executor, keeping the write off the
        // caller's thread.
        return CoroutinesRoom.execute(this.__db, true, new Callable<Long>() {
            @Override
            public Long call() {
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    // Returns the row id; when the entity's id was 0, this is the id SQLite chose.
                    long insertAndReturnId = RecordingDao_Impl.this.__insertionAdapterOfRecording.insertAndReturnId(item);
                    // Without this call, endTransaction rolls the insert back, which is what
                    // happens when insertAndReturnId throws.
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return Long.valueOf(insertAndReturnId);
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final Recording item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    // handle returns the affected-row count, which is discarded here, so updating
                    // a missing row goes unreported.
                    RecordingDao_Impl.this.__updateAdapterOfRecording.handle(item);
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final Recording item, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    // The delete commits only if handle returns without throwing, as with insert
                    // and update.
                    RecordingDao_Impl.this.__deletionAdapterOfRecording.handle(item);
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object delete(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is acquired and bound before the transaction starts, and
                // released in finally, so it returns for reuse even when the delete throws.
                SupportSQLiteStatement acquire = RecordingDao_Impl.this.__preparedStmtOfDelete.acquire();
                acquire.bindLong(1, (long) id);
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                    RecordingDao_Impl.this.__preparedStmtOfDelete.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateStatus(final int id, final String status, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement acquire = RecordingDao_Impl.this.__preparedStmtOfUpdateStatus.acquire();
                String s = status;
                // A null status is bound as NULL; because status is NOT NULL in the table, such an
                // update fails with a constraint error.
                if (s == null) {
                    acquire.bindNull(1);
                } else {
                    acquire.bindString(1, s);
                }
                acquire.bindLong(2, (long) id);
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    acquire.executeUpdateDelete();
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                    RecordingDao_Impl.this.__preparedStmtOfUpdateStatus.release(acquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object updateStatus(final long[] id, final String status, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The SQL is rebuilt on every call because the placeholder count depends on the
                // array length. For ids {3, 7} it reads "UPDATE Recording SET status=? WHERE id in
                // (?,?)".
                StringBuilder builder = new StringBuilder("UPDATE Recording SET status=").append("?").append(" WHERE id in (");
                StringUtil.appendPlaceholders(builder, id.length);
                builder.append(")");
                // Compiled fresh for each call and not pooled, unlike the shared statements built
                // in the constructor.
                SupportSQLiteStatement compileStatement = RecordingDao_Impl.this.__db.compileStatement(builder.toString());
                String s = status;
                if (s == null) {
                    compileStatement.bindNull(1);
                } else {
                    compileStatement.bindString(1, s);
                }
                // Ids are bound after the status argument
                int index = 2;
                // Continuing the example, 3 is bound at index 2 and 7 at index 3; an empty array
                // binds nothing after the status.
                for (long value : id) {
                    compileStatement.bindLong(index, value);
                    index++;
                }
                RecordingDao_Impl.this.__db.beginTransaction();
                try {
                    // The changed-row count is ignored, so ids that have no row are skipped
                    // without notice.
                    compileStatement.executeUpdateDelete();
                    RecordingDao_Impl.this.__db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    RecordingDao_Impl.this.__db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object get(int id, Continuation<? super Recording> continuation) {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // The pooled query is acquired with room for one argument and bound on the calling thread,
        // before the work is dispatched.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Recording WHERE id=?", 1);
        acquire.bindLong(1, (long) id);
        // false means the read needs no transaction; the CancellationSignal lets Room abort the
        // query when the coroutine is cancelled.
        return CoroutinesRoom.execute(this.__db, false, new CancellationSignal(), new Callable<Recording>() {
            @Override
            public Recording call() {
                Recording recording;
                // The cursor is read in place rather than copied into memory first.
                Cursor query = DBUtil.query(RecordingDao_Impl.this.__db, acquire, false, null);
                try {
                    // Indices are looked up by name because the query selects *, so table column
                    // order does not matter; a missing column throws IllegalArgumentException.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "id");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "title");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "url");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "path");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "duration");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "startTime");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "status");
                    // Only the first row is read; id is the primary key, so at most one row
                    // matches, and an unknown id returns null.
                    if (query.moveToFirst()) {
                        int i = query.getInt(columnIndexOrThrow);
                        String str = null;
                        String string = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string2 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string3 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        long j = query.getLong(columnIndexOrThrow5);
                        long j2 = query.getLong(columnIndexOrThrow6);
                        if (!query.isNull(columnIndexOrThrow7)) {
                            str = query.getString(columnIndexOrThrow7);
                        }
                        // The constructor's argument order is id, title, url, path, duration,
                        // startTime, status.
                        recording = new Recording(i, string, string2, string3, j, j2, str);
                    } else {
                        recording = null;
                    }
                    return recording;
                } finally {
                    // The cursor is closed and the query is released back to Room's pool, so the
                    // query object must not be used after this point.
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public DataSource.Factory<Integer, Recording> all() {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // One query object is acquired per call to all() and shared by every data source the
        // factory creates, so each reload after invalidation reuses the same SQL.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Recording", 0);
        return new DataSource.Factory<Integer, Recording>() {
            @Override
            public LimitOffsetDataSource<Recording> create() {
                // LimitOffsetDataSource pages by wrapping the query with LIMIT and OFFSET. The
                // false flag means it reads without a transaction. The true flag registers its
                // Recording table observer immediately, so a table change invalidates the source.
                return new LimitOffsetDataSource<Recording>(RecordingDao_Impl.this.__db, acquire, false, true, new String[]{"Recording"}) {
                    @Override
                    public List<Recording> convertRows(Cursor cursor) {
                        String str;
                        String str2;
                        String str3;
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        // The list is sized to the page's row count, and moveToNext walks each row
                        // once in cursor order, giving one Recording per row.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int i = cursor.getInt(columnIndexOrThrow);
                            String str4 = null;
                            if (cursor.isNull(columnIndexOrThrow2)) {
                                str = null;
                            } else {
                                str = cursor.getString(columnIndexOrThrow2);
                            }
                            if (cursor.isNull(columnIndexOrThrow3)) {
                                str2 = null;
                            } else {
                                str2 = cursor.getString(columnIndexOrThrow3);
                            }
                            if (cursor.isNull(columnIndexOrThrow4)) {
                                str3 = null;
                            } else {
                                str3 = cursor.getString(columnIndexOrThrow4);
                            }
                            long j = cursor.getLong(columnIndexOrThrow5);
                            long j2 = cursor.getLong(columnIndexOrThrow6);
                            if (!cursor.isNull(columnIndexOrThrow7)) {
                                str4 = cursor.getString(columnIndexOrThrow7);
                            }
                            arrayList.add(new Recording(i, str, str2, str3, j, j2, str4));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    @Override
    public DataSource.Factory<Integer, Recording> getCompleted() {
        TreeMap<Integer, RoomSQLiteQuery> queryPool = RoomSQLiteQuery.queryPool;
        // Same paging as all(), filtered on the literal status 'completed'; SQLite compares text
        // case-sensitively by default, so 'Completed' is left out.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Recording WHERE status='completed'", 0);
        return new DataSource.Factory<Integer, Recording>() {
            @Override
            public LimitOffsetDataSource<Recording> create() {
                return new LimitOffsetDataSource<Recording>(RecordingDao_Impl.this.__db, acquire, false, true, new String[]{"Recording"}) {
                    @Override
                    public List<Recording> convertRows(Cursor cursor) {
                        String str;
                        String str2;
                        String str3;
                        int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(cursor, "title");
                        int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(cursor, "url");
                        int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(cursor, "path");
                        int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                        int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                        int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        // The row mapping is identical to all() and get(), so a change to the
                        // Recording fields must be made in all three places.
                        ArrayList arrayList = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            int i = cursor.getInt(columnIndexOrThrow);
                            String str4 = null;
                            if (cursor.isNull(columnIndexOrThrow2)) {
                                str = null;
                            } else {
                                str = cursor.getString(columnIndexOrThrow2);
                            }
                            if (cursor.isNull(columnIndexOrThrow3)) {
                                str2 = null;
                            } else {
                                str2 = cursor.getString(columnIndexOrThrow3);
                            }
                            if (cursor.isNull(columnIndexOrThrow4)) {
                                str3 = null;
                            } else {
                                str3 = cursor.getString(columnIndexOrThrow4);
                            }
                            long j = cursor.getLong(columnIndexOrThrow5);
                            long j2 = cursor.getLong(columnIndexOrThrow6);
                            if (!cursor.isNull(columnIndexOrThrow7)) {
                                str4 = cursor.getString(columnIndexOrThrow7);
                            }
                            arrayList.add(new Recording(i, str, str2, str3, j, j2, str4));
                        }
                        return arrayList;
                    }
                };
            }
        };
    }

    /**
     * Used by the database's getRequiredTypeConverters; the list is empty because every column
     * maps directly to a Java int, long or String.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
