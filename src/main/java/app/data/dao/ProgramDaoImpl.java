package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Program;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Programme guide rows (table Program); times are epoch milliseconds.
 */
public final class ProgramDaoImpl extends ProgramDao {
    public final RoomDatabase database;
    public final ProgramInsertAdapter __insertionAdapterOfProgram;
    public final DeleteOldProgramsQuery deleteOldPrograms;

    public ProgramDaoImpl(RoomDatabase database) {
        this.database = database;
        this.__insertionAdapterOfProgram = new ProgramInsertAdapter(database);
        // Created as the other DAOs create theirs, and not kept.
        new ProgramDeleteAdapter(database);
        new ProgramUpdateAdapter(database);
        this.deleteOldPrograms = new DeleteOldProgramsQuery(database);
    }

    @Override
    public Object insert(Program program, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new ProgramInsert(this, program), continuation);
    }

    @Override
    public Object insertAll(List programs, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // The whole list is written in one transaction. If any row throws,
            // setTransactionSuccessful is skipped and endTransaction rolls every row back.
            database.beginTransaction();
            try {
                __insertionAdapterOfProgram.insert(programs);
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /** The programme on air now on the channel with this EPG channel id, or null. */
    @Override
    public Object getProgram(String id, Continuation<? super Program> continuation) {
        // Of the programmes covering now, the latest-starting one. The stop bound is strict, so
        // with start 1000, stop 2000 and now 2000 nothing is returned.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Program WHERE channelId=? AND startTimestamp<=? AND stopTimestamp>? ORDER BY startTimestamp DESC LIMIT 1", 3);
        // Read once when the call is made, not when the query runs, and bound to both bounds so
        // they compare against the same instant.
        final long now = System.currentTimeMillis();
        ChannelDaoImpl.bindText(query, 1, id);
        query.bindLong(2, now);
        query.bindLong(3, now);
        // Read-only (false) and cancellable. The cursor is closed and the query released even if
        // reading throws.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                final List<Program> rows = ProgramRows.read(cursor);
                // With no programme on air the result is null.
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object deleteOlderThan(long currentTimestamp, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            // Acquired before the transaction and given back in finally, after endTransaction, so
            // the shared statement returns even when the delete throws.
            final SupportSQLiteStatement statement = deleteOldPrograms.acquire();
            statement.bindLong(1, currentTimestamp);
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
                deleteOldPrograms.release(statement);
            }
        }, continuation);
    }

    /** How many programmes are stored (0 when the guide has not been loaded). */
    @Override
    public Object getPrograms(Continuation<? super Integer> continuation) {
        // COUNT(*) always yields one row, so an empty table gives 0, not null.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(),
                new FirstIntegerCallable(this, RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Program", 0)), continuation);
    }
}
