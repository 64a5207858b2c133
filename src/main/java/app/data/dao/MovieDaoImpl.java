package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SimpleSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Movie;
import com.welbera.dataprovider.models.MovieResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * Movie DAO: the Movie table joined with each movie's watch status (MovieStatus) and favourite flag.
 */
public final class MovieDaoImpl extends MovieDao {
    /** A movie with its watch position, status and is_favorite, as MovieCursorMapper reads it. */
    private static final String MOVIE_RESULT = "SELECT M.*,MS.position,MS.status,(SELECT COUNT(*) FROM Favorite WHERE reference=M.streamId AND type='movie' AND removed=0) AS is_favorite FROM Movie AS M LEFT JOIN MovieStatus MS ON M.streamId=MS.movieId ";
    /** How many movies the home screen's "recent" row shows. */
    static final int RECENT_COUNT = 20;

    public final RoomDatabase database;
    public final EntityInsertionAdapter<Movie> insertAdapter;

    public MovieDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Movie>(database) {
            @Override
            public String createQuery() {
                // A row that conflicts on a unique key is deleted and replaced instead of failing
                // the insert.
                return "INSERT OR REPLACE INTO `Movie` (`streamId`,`num`,`name`,`streamType`,`streamIcon`,`rating`,`added`,`categoryId`,`containerExtension`) VALUES (?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Movie movie) {
                statement.bindLong(1, movie.getStreamId());
                statement.bindLong(2, movie.getNum());
                // Nullable text binds as SQL NULL through the channel DAO's helper.
                ChannelDaoImpl.bindText(statement, 3, movie.getName());
                ChannelDaoImpl.bindText(statement, 4, movie.getStreamType());
                ChannelDaoImpl.bindText(statement, 5, movie.getStreamIcon());
                ChannelDaoImpl.bindText(statement, 6, movie.getRating());
                statement.bindLong(7, movie.getAdded());
                statement.bindLong(8, movie.getCategoryId());
                ChannelDaoImpl.bindText(statement, 9, movie.getContainerExtension());
            }
        };
    }

    @Override
    public Object insert(Movie movie, Continuation<? super Long> continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                final long id = insertAdapter.insertAndReturnId(movie);
                // Reached only when the insert did not throw; otherwise endTransaction rolls it
                // back.
                database.setTransactionSuccessful();
                return id;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    @Override
    public Object insertAll(List movies, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, () -> {
            database.beginTransaction();
            try {
                insertAdapter.insert(movies);
                // All movies commit together or, on any exception, none do.
                database.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                database.endTransaction();
            }
        }, continuation);
    }

    /** Runs the block in one database transaction (through DaoDispatchFunction, variant 0). */
    @Override
    public <E> Object runInTransaction(Function2<? super TransactionalDao<Movie>, ? super Continuation<? super E>, ? extends Object> block, Continuation<? super E> continuation) {
        // withTransaction keeps every DAO call the block makes inside one transaction;
        // DaoDispatchFunction then reaches the superclass body through the static method below.
        return RoomDatabaseKt.withTransaction(database, new DaoDispatchFunction(this, block, 0), continuation);
    }

    /** The inherited runInTransaction, which DaoDispatchFunction calls inside the transaction. */
    public static Object runInTransaction(MovieDaoImpl dao, Function2 block, Continuation continuation) {
        // Goes to the superclass body, not the override, which would call withTransaction again
        // without end.
        return dao.inheritedRunInTransaction(block, continuation);
    }

    private Object inheritedRunInTransaction(Function2 block, Continuation continuation) {
        return super.runInTransaction(block, continuation);
    }

    @Override
    public Object recentMovies(Continuation<? super List<MovieResult>> continuation) {
        // The LEFT JOIN keeps movies with no MovieStatus row, with null position and status;
        // locked categories are left out, and at most RECENT_COUNT (20) newest rows come back.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(MOVIE_RESULT + "WHERE M.categoryId NOT IN (SELECT categoryId FROM Category WHERE locked!=0) ORDER BY M.added DESC LIMIT ?", 1);
        query.bindLong(1, RECENT_COUNT);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new MovieCursorMapper(this, query), continuation);
    }

    @Override
    public PagingSource createMoviesPagingSource(SimpleSQLiteQuery query) {
        // A write to Movie, MovieStatus or Favorite invalidates the source and reloads its pages.
        return new LimitOffsetPagingSource<MovieResult>(query, database, "Movie", "MovieStatus", "Favorite") {
            @Override
            protected List<MovieResult> convertRows(Cursor cursor) {
                return movieResults(cursor);
            }
        };
    }

    /** The rows of a movie query; position, status and is_favorite may be missing from it. */
    static List<MovieResult> movieResults(Cursor cursor) {
        // getColumnIndex gives -1 when the query lacks the column, so these three are optional;
        // the ones below throw when absent.
        final int position = CursorUtil.getColumnIndex(cursor, "position");
        final int status = CursorUtil.getColumnIndex(cursor, "status");
        final int favorite = CursorUtil.getColumnIndex(cursor, "is_favorite");
        // These columns are required: a query without any of them throws IllegalArgumentException.
        final int streamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
        final int num = CursorUtil.getColumnIndexOrThrow(cursor, "num");
        final int name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int streamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
        final int streamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
        final int rating = CursorUtil.getColumnIndexOrThrow(cursor, "rating");
        final int added = CursorUtil.getColumnIndexOrThrow(cursor, "added");
        final int categoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        final int containerExtension = CursorUtil.getColumnIndexOrThrow(cursor, "containerExtension");
        // Sized to the row count so the list does not grow while filling.
        final ArrayList<MovieResult> result = new ArrayList<>(cursor.getCount());
        while (cursor.moveToNext()) {
            // An absent is_favorite reads as false; an absent or NULL status or position becomes
            // null.
            final MovieResult item = new MovieResult(favorite != -1 && cursor.getInt(favorite) != 0,
                    status == -1 || cursor.isNull(status) ? null : cursor.getString(status),
                    position == -1 || cursor.isNull(position) ? null : cursor.getLong(position));
            item.setStreamId(cursor.getInt(streamId));
            item.setNum(cursor.getInt(num));
            item.setName(cursor.isNull(name) ? null : cursor.getString(name));
            item.setStreamType(cursor.isNull(streamType) ? null : cursor.getString(streamType));
            item.setStreamIcon(cursor.isNull(streamIcon) ? null : cursor.getString(streamIcon));
            item.setRating(cursor.isNull(rating) ? null : cursor.getString(rating));
            item.setAdded(cursor.getLong(added));
            item.setCategoryId(cursor.getInt(categoryId));
            item.setContainerExtension(cursor.isNull(containerExtension) ? null : cursor.getString(containerExtension));
            result.add(item);
        }
        return result;
    }

    @Override
    public Object getAllMovieIds(Continuation<? super List<Integer>> continuation) {
        // Every movie, locked categories included.
        return SeriesDaoImpl.intColumn(database, RoomSQLiteQuery.acquire("SELECT streamId FROM Movie", 0), continuation);
    }

    @Override
    public Object findMovieById(int streamId, Continuation<? super MovieResult> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(MOVIE_RESULT + "WHERE M.streamId=?", 1);
        query.bindLong(1, streamId);
        final MovieCursorMapper rows = new MovieCursorMapper(this, query);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            final List<?> list = (List<?>) rows.call();
            // The first row, or null when no movie has that id.
            return list.isEmpty() ? null : (MovieResult) list.get(0);
        }, continuation);
    }

    @Override
    public Object deleteMovies(List<Integer> streamIds, Continuation<? super Unit> continuation) {
        return SeriesDaoImpl.deleteIn(database, "DELETE FROM Movie WHERE streamId IN (", streamIds, continuation);
    }
}
