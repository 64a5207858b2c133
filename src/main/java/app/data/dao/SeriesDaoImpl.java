package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Series;
import com.welbera.dataprovider.models.SeriesResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Series DAO: the Series table joined with the latest watch status of each series (SeriesStatus)
 * and its favourite flag.
 */
public final class SeriesDaoImpl extends SeriesDao {
    /** A series with its latest-watched episode, position, status and is_favorite, as SeriesLoader reads it. */
    private static final String SERIES_RESULT = "SELECT S.*,SS.episodeId,SS.position,SS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=S.seriesId AND type='series' AND removed=0) AS is_favorite FROM Series AS S LEFT JOIN (SELECT seriesId,episodeId,position,status,MAX(updatedAt) FROM SeriesStatus GROUP BY seriesId) SS ON S.seriesId=SS.seriesId ";

    public final RoomDatabase database;
    public final SeriesInsertAdapter insertAdapter;

    public SeriesDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new SeriesInsertAdapter(database);
        // Created as the other DAOs create theirs, and not kept.
        new SeriesDeleteAdapter(database);
        new SeriesUpdateAdapter(database);
    }

    @Override
    public Object insert(Series series, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, new InsertSeriesCallable(this, series), continuation);
    }

    @Override
    public Object insertAll(List series, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new InsertSeriesListCallable(this, series), continuation);
    }

    /** Runs the block in one database transaction (through DaoDispatchFunction, variant 1). */
    @Override
    public <E> Object runInTransaction(Function2<? super TransactionalDao<Series>, ? super Continuation<? super E>, ? extends Object> block, Continuation<? super E> continuation) {
        // The block runs inside Room's withTransaction, so the DAO calls it makes share that one
        // transaction.
        return RoomDatabaseKt.withTransaction(database, new DaoDispatchFunction(this, block, 1), continuation);
    }

    /** The inherited runInTransaction, which DaoDispatchFunction calls inside the transaction. */
    public static Object runInTransaction(SeriesDaoImpl dao, Function2 block, Continuation continuation) {
        // Static so DaoDispatchFunction can reach super.runInTransaction, which only code inside
        // this class can call.
        return dao.inheritedRunInTransaction(block, continuation);
    }

    private Object inheritedRunInTransaction(Function2 block, Continuation continuation) {
        return super.runInTransaction(block, continuation);
    }

    @Override
    public Object deleteSeriesByIds(List<Integer> ids, Continuation<? super Unit> continuation) {
        // The ids are bound as parameters, one placeholder each. An empty list gives "IN ()",
        // which SQLite accepts and which matches no row.
        return deleteIn(database, "DELETE FROM Series WHERE seriesId IN (", ids, continuation);
    }

    @Override
    public Object findSeriesById(int seriesId, Continuation<? super SeriesResult> continuation) {
        // Only the first row is used. If no series has this id, the result is null.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SERIES_RESULT + "WHERE S.seriesId=?", 1);
        query.bindLong(1, seriesId);
        final SeriesLoader rows = new SeriesLoader(this, query);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            final List<SeriesResult> list = rows.call();
            return list.isEmpty() ? null : list.get(0);
        }, continuation);
    }

    @Override
    public Object recentShows(Continuation<? super List<SeriesResult>> continuation) {
        // Newest lastModified first, at most RECENT_COUNT rows, shared with the movies. Once any
        // category is locked, a series with a NULL categoryId is dropped too, since NULL NOT IN
        // (...) is not true.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(SERIES_RESULT + "WHERE S.categoryId NOT IN (SELECT categoryId FROM Category WHERE locked!=0) ORDER BY S.lastModified DESC LIMIT ?", 1);
        query.bindLong(1, MovieDaoImpl.RECENT_COUNT);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new SeriesLoader(this, query), continuation);
    }

    @Override
    public Object getSeriesIds(Continuation<? super List<Integer>> continuation) {
        // No ORDER BY, so the order of the ids is not fixed.
        return intColumn(database, RoomSQLiteQuery.acquire("SELECT seriesId FROM Series", 0), continuation);
    }

    @Override
    public PagingSource pagedSeries(SimpleSQLiteQuery query) {
        // The three table names are the tables SERIES_RESULT reads.
        return new SeriesCursorMapper(query, database, "Series", "SeriesStatus", "Favorite");
    }

    /** Runs a query of one integer column and gives its values (the query is released after). */
    static Object intColumn(RoomDatabase database, RoomSQLiteQuery query, Continuation<? super List<Integer>> continuation) {
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                final ArrayList<Integer> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    // A NULL value becomes a null entry, not 0.
                    result.add(cursor.isNull(0) ? null : cursor.getInt(0));
                }
                return result;
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    /** Runs "prefix id,id,...)" with the ids bound, in one transaction. */
    static Object deleteIn(RoomDatabase database, String prefix, List<Integer> ids, Continuation<? super Unit> continuation) {
        // Compiled anew on each call. For three ids the SQL ends "IN (?,?,?)".
        return CoroutinesRoom.execute(database, true, () -> {
            final StringBuilder sql = new StringBuilder(prefix);
            StringUtil.appendPlaceholders(sql, ids.size());
            sql.append(")");
            final SupportSQLiteStatement statement = database.compileStatement(sql.toString());
            int index = 1;
            for (Integer id : ids) {
                // A null id is bound as NULL, which no row matches in IN.
                if (id == null) {
                    statement.bindNull(index);
                } else {
                    statement.bindLong(index, id);
                }
                index++;
            }
            // Only the execution is inside the transaction; compiling and binding happen before
            // it.
            database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }
}
