/*
 * Room data-access object for the MovieStatus table. It writes rows through a shared INSERT OR
 * REPLACE adapter and reads them back with hand-mapped cursors, converting createdAt and updatedAt
 * through Converters in both directions. The write methods wrap the insert in
 * InsertMovieStatusCallable or InsertMovieStatusListCallable; those callables read this object's
 * public __db and __insertAdapterOfMovieStatus fields. Every method returns through
 * CoroutinesRoom.execute, which suspends the Kotlin caller until the work finishes.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.data.converters.Converters;
import com.welbera.dataprovider.models.MovieStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class MovieStatusDao extends MovieStatusBaseDao {

    /**
     * The database that every query and transaction here runs on; the insert callables also open
     * their transactions on it.
     */
    public final RoomDatabase __db;

    /**
     * Compiled once per DAO and reused for each insert. Because of INSERT OR REPLACE, a row that
     * conflicts on a unique key replaces the old one instead of failing.
     */
    public final EntityInsertionAdapter<MovieStatus> __insertAdapterOfMovieStatus;

    /**
     * A single Converters instance serves the insert binding and both read paths, so written and
     * read timestamps go through the same conversion.
     */
    public final Converters __converters;

    public MovieStatusDao(RoomDatabase __db) {
        this.__converters = new Converters();
        this.__db = __db;
        this.__insertAdapterOfMovieStatus = new EntityInsertionAdapter<MovieStatus>(__db) {
            @Override
            public String createQuery() {
                // The column order in this SQL fixes the placeholder indexes 1 to 5 that bind
                // fills below.
                return "INSERT OR REPLACE INTO `MovieStatus` (`movieId`,`status`,`position`,`createdAt`,`updatedAt`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MovieStatus value) {
                stmt.bindLong(1, value.getMovieId());
                // A null status is bound explicitly as SQL NULL instead of being passed to
                // bindString.
                if (value.getStatus() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStatus());
                }
                stmt.bindLong(3, value.getPosition());
                final Long _tmp;
                // toTimestamp may return null, which is written as NULL; otherwise the stored
                // value is whatever long the converter produces.
                _tmp = __converters.toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = __converters.toTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
            }
        };
        new MovieStatusDeleteAdapter(__db);
        new EntityDeletionOrUpdateAdapter<MovieStatus>(__db) {
            @Override
            public String createQuery() {
                // UPDATE OR ABORT stops the statement and undoes its changes on a constraint
                // conflict. The sixth placeholder repeats movieId to pick the row being rewritten.
                return "UPDATE OR ABORT `MovieStatus` SET `movieId` = ?,`status` = ?,`position` = ?,`createdAt` = ?,`updatedAt` = ? WHERE `movieId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, MovieStatus value) {
                stmt.bindLong(1, value.getMovieId());
                if (value.getStatus() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, value.getStatus());
                }
                stmt.bindLong(3, value.getPosition());
                final Long _tmp;
                _tmp = __converters.toTimestamp(value.getCreatedAt());
                if (_tmp == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindLong(4, _tmp);
                }
                final Long _tmp_1;
                _tmp_1 = __converters.toTimestamp(value.getUpdatedAt());
                if (_tmp_1 == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindLong(5, _tmp_1);
                }
                stmt.bindLong(6, value.getMovieId());
            }
        };
    }

    @Override
    public Object insert(final MovieStatus entity, Continuation<? super Long> $completion) {
        // With inTransaction true, CoroutinesRoom runs the callable on Room's transaction
        // dispatcher. The callable then opens its own transaction around the insert and resumes
        // the caller with the new row id.
        return CoroutinesRoom.execute(__db, true, new InsertMovieStatusCallable(this, entity),
                $completion);
    }

    @Override
    public Object insertAll(final List<MovieStatus> entities, Continuation<? super Unit> $completion) {
        // Follows the same path as insert, with the whole list written by one callable inside one
        // transaction.
        return CoroutinesRoom.execute(__db, true, new InsertMovieStatusListCallable(this, entities),
                $completion);
    }

    @Override
    public Object getMovieStatus(final int id,
            Continuation<? super MovieStatus> $completion) {
        final String _sql = "SELECT * FROM MovieStatus WHERE movieId=?";
        // A pooled query with one argument slot; slot 1 receives the id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        // The read runs outside a transaction (false), and the result or null resumes the
        // suspended caller.
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MovieStatus>() {
            @Override
            public MovieStatus call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    final MovieStatus _result;
                    // Only the first row is read; when no row has this movieId, the call resumes
                    // with null.
                    if (_cursor.moveToFirst()) {
                        _result = new MovieStatus(_cursor.getInt(_cursorIndexOfMovieId));
                        _result.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
                        _result.setPosition(_cursor.getLong(_cursorIndexOfPosition));
                        final Long _tmp;
                        // A NULL createdAt is kept as null before conversion rather than read as
                        // 0, so fromTimestamp decides how a missing value maps.
                        _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
                        _result.setCreatedAt(__converters.fromTimestamp(_tmp));
                        final Long _tmp_1;
                        _tmp_1 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _result.setUpdatedAt(__converters.fromTimestamp(_tmp_1));
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    // The cursor is closed and the pooled statement released whether the mapping
                    // succeeds or throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getMovieStatusesUpdatedAfter(final long date,
            Continuation<? super List<MovieStatus>> $completion) {
        // The comparison is strict: with date 1000, a row updated at 1000 is left out and one
        // updated at 1001 is returned. Rows whose updatedAt is NULL never match.
        final String _sql = "SELECT * FROM MovieStatus WHERE updatedAt > ?";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // date is compared against the value written through toTimestamp, so it must be in the
        // same unit as that converter's output.
        _statement.bindLong(_argIndex, date);
        final CancellationSignal _cancellationSignal = new CancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<MovieStatus>>() {
            @Override
            public List<MovieStatus> call() {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
                    // Presized from the row count; no matching rows gives an empty list, not null.
                    final List<MovieStatus> _result = new ArrayList<MovieStatus>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final MovieStatus _item;
                        _item = new MovieStatus(_cursor.getInt(_cursorIndexOfMovieId));
                        _item.setStatus(_cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus));
                        _item.setPosition(_cursor.getLong(_cursorIndexOfPosition));
                        final Long _tmp;
                        _tmp = _cursor.isNull(_cursorIndexOfCreatedAt) ? null : _cursor.getLong(_cursorIndexOfCreatedAt);
                        _item.setCreatedAt(__converters.fromTimestamp(_tmp));
                        final Long _tmp_1;
                        _tmp_1 = _cursor.isNull(_cursorIndexOfUpdatedAt) ? null : _cursor.getLong(_cursorIndexOfUpdatedAt);
                        _item.setUpdatedAt(__converters.fromTimestamp(_tmp_1));
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
