/*
 * Room-style implementation of FavoriteDao that runs every query on the database through
 * CoroutinesRoom. Writes go through an INSERT OR REPLACE adapter, so a row that conflicts on a
 * unique key is overwritten; the update and delete statements match rows on type and reference.
 * Each read acquires a RoomSQLiteQuery, binds arguments, maps the cursor and releases the query in
 * finally. The max-order, observe and membership queries skip rows with removed set, while
 * getFavoritesUpdatedAfter applies no removed filter and returns them too.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.welbera.dataprovider.models.Favorite;

import kotlinx.coroutines.flow.Flow;
import converters.DateConverter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.coroutines.Continuation;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

public final class FavoriteDaoImpl extends FavoriteDao {
    public final DateConverter dateConverter;
    public final RoomDatabase database;
    /**
     * Binds a Favorite to the six placeholders of the INSERT OR REPLACE statement built in
     * createQuery.
     */
    public final EntityInsertionAdapter insertionAdapter;

    public FavoriteDaoImpl(final RoomDatabase database) {
        this.dateConverter = new DateConverter();
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public final void bind(final SupportSQLiteStatement supportStatement, final Object item) {
                final Favorite favorite = (Favorite) item;
                // Placeholders are 1-based and follow createQuery's column list: 1 type, 2
                // reference, 3 createdAt, 4 updatedAt, 5 order, 6 removed.
                if (favorite.getType() == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindString(1, favorite.getType());
                }
                supportStatement.bindLong(2, favorite.getReference());
                // Dates are turned into a Long by DateConverter; a null result binds SQL NULL
                // rather than a number.
                final Long fromDate = DateConverter.fromDate(favorite.getCreatedAt());
                if (fromDate == null) {
                    supportStatement.bindNull(3);
                } else {
                    supportStatement.bindLong(3, fromDate);
                }
                final Long fromDate2 = DateConverter.fromDate(favorite.getUpdatedAt());
                if (fromDate2 == null) {
                    supportStatement.bindNull(4);
                } else {
                    supportStatement.bindLong(4, fromDate2);
                }
                supportStatement.bindLong(5, favorite.getOrder());
                supportStatement.bindLong(6, favorite.getRemoved());
            }

            @Override
            public final String createQuery() {
                return "INSERT OR REPLACE INTO `Favorite` (`type`,`reference`,`createdAt`,`updatedAt`,`order`,`removed`) VALUES (?,?,?,?,?,?)";
            }
        };
        // The delete and update adapters are created but not kept.
        new FavoriteDeleteAdapter(database);
        new EntityDeletionOrUpdateAdapter(database) {
            @Override
            public final void bind(final SupportSQLiteStatement supportStatement, final Object item) {
                final Favorite favorite = (Favorite) item;
                if (favorite.getType() == null) {
                    supportStatement.bindNull(1);
                } else {
                    supportStatement.bindString(1, favorite.getType());
                }
                supportStatement.bindLong(2, favorite.getReference());
                final Long fromDate = DateConverter.fromDate(favorite.getCreatedAt());
                if (fromDate == null) {
                    supportStatement.bindNull(3);
                } else {
                    supportStatement.bindLong(3, fromDate);
                }
                final Long fromDate2 = DateConverter.fromDate(favorite.getUpdatedAt());
                if (fromDate2 == null) {
                    supportStatement.bindNull(4);
                } else {
                    supportStatement.bindLong(4, fromDate2);
                }
                supportStatement.bindLong(5, favorite.getOrder());
                supportStatement.bindLong(6, favorite.getRemoved());
                // Slots 7 and 8 repeat type and reference for the WHERE clause, so the row is
                // found by the same pair that is being written.
                if (favorite.getType() == null) {
                    supportStatement.bindNull(7);
                } else {
                    supportStatement.bindString(7, favorite.getType());
                }
                supportStatement.bindLong(8, favorite.getReference());
            }

            @Override
            public final String createQuery() {
                return "UPDATE OR ABORT `Favorite` SET `type` = ?,`reference` = ?,`createdAt` = ?,`updatedAt` = ?,`order` = ?,`removed` = ? WHERE `type` = ? AND `reference` = ?";
            }
        };
    }

    @Override
    public final Object getMaxOrder(final String type, final Continuation<? super Integer> continuation) {
        // COALESCE turns the NULL that MAX gives over no rows into 0; for example, active orders 3
        // and 5 give 5, and a type with no active favorites gives 0.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COALESCE(MAX(`order`),0) FROM Favorite WHERE type=? AND removed=0", 1);
        // A null type binds NULL, and type=NULL matches no row in SQL, so the result falls back to
        // 0 through COALESCE.
        if (type == null) {
            acquire.bindNull(1);
        } else {
            acquire.bindString(1, type);
        }
        // false runs the read outside a transaction; the CancellationSignal lets cancelling the
        // coroutine abort the query.
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Integer>() {
            @Override
            public final Integer call() {
                final Cursor query = DBUtil.query(FavoriteDaoImpl.this.database, acquire, false, null);
                read: {
                    try {
                        // An aggregate without GROUP BY yields exactly one row, and COALESCE keeps
                        // it non-null, so the null return below is only a fallback.
                        if (query.moveToFirst() && !query.isNull(0)) {
                            final Integer value = query.getInt(0);
                            return value;
                        }
                        break read;
                    } finally {
                        // Releasing in finally returns the query to Room's pool even if reading
                        // fails, so this callable can run only once.
                        query.close();
                        acquire.release();
                    }
                }
                return null;
            }
        }, continuation);
    }

    @Override
    public final Object insert(Favorite favorite, Continuation continuation) {
        // true routes the FavoriteInserter through CoroutinesRoom's transaction path.
        return CoroutinesRoom.execute(this.database, true, new FavoriteInserter(this, favorite), continuation);
    }

    @Override
    public final Object insertAll(List list, Continuation continuation) {
        // Hands the whole list to one CollectionInserter call, also on the transaction path.
        return CoroutinesRoom.execute(this.database, true, new CollectionInserter(this, list), continuation);
    }

    @Override
    public final Object getFavoritesUpdatedAfter(long updatedAfter, Continuation<? super List<? extends Favorite>> continuation) {
        // Strict greater-than: a favorite whose updatedAt equals the cutoff is excluded, and rows
        // with NULL updatedAt never match. Removed rows are included.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM Favorite WHERE updatedAt > ?", 1);
        // Compared against the Long form DateConverter.fromDate stores, so updatedAfter must be in
        // the same units.
        acquire.bindLong(1, updatedAfter);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<List<Favorite>>() {
            @Override
            public final List<Favorite> call() {
                final Cursor query = DBUtil.query(FavoriteDaoImpl.this.database, acquire, false, null);
                try {
                    // Six columns are located by name; SELECT * must return all of them, or
                    // getColumnIndexOrThrow throws before any row is read.
                    final int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "type");
                    final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "reference");
                    final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "createdAt");
                    final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "updatedAt");
                    final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "order");
                    final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "removed");
                    final ArrayList<Favorite> list = new ArrayList<Favorite>(query.getCount());
                    while (query.moveToNext()) {
                        String type;
                        if (query.isNull(columnIndex)) {
                            type = null;
                        }
                        else {
                            type = query.getString(columnIndex);
                        }
                        final int reference = query.getInt(columnIndex2);
                        Long createdAtValue;
                        if (query.isNull(columnIndex3)) {
                            createdAtValue = null;
                        }
                        else {
                            createdAtValue = query.getLong(columnIndex3);
                        }
                        // A NULL timestamp reaches DateConverter.toDate as a null Long, not as 0.
                        final Date date = DateConverter.toDate(createdAtValue);
                        Long updatedAtValue;
                        if (query.isNull(columnIndex4)) {
                            updatedAtValue = null;
                        }
                        else {
                            updatedAtValue = query.getLong(columnIndex4);
                        }
                        // Arguments follow the Favorite constructor: type, reference, createdAt,
                        // updatedAt, order, removed.
                        list.add(new Favorite(type, reference, date, DateConverter.toDate(updatedAtValue), query.getInt(columnIndex5), query.getInt(columnIndex6)));
                    }
                    return list;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }

    @Override
    public final Flow observeFavorites() {
        // Three joins, one per type: 'live' reads Channel, 'movie' reads Movie and 'series' reads
        // Series through seriesId and cover, each adding title and icon columns. UNION also drops
        // duplicate rows, and the outer ORDER BY sorts the merged set by order. A favorite whose
        // reference has no row in its table is left out.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("\n            SELECT * FROM\n            (SELECT F.*,C.name AS title,C.streamIcon AS icon from Favorite F JOIN Channel C ON F.reference=C.streamId WHERE F.type='live' AND removed=0\n            UNION\n            SELECT F.*,M.name AS title,M.streamIcon AS icon from Favorite F JOIN Movie M ON F.reference=M.streamId WHERE F.type='movie' AND removed = 0\n            UNION\n            SELECT F.*,S.name AS title,S.cover AS icon from Favorite F JOIN Series S ON F.reference=S.seriesId WHERE F.type='series' AND removed=0)\n            ORDER BY `order`\n    ", 0);
        // The table list decides which invalidations re-run the query, so a change to any of the
        // four tables makes the Flow emit a fresh list; the query is handed to FavoritesLoader
        // instead of being released here.
        return CoroutinesRoom.createFlow(this.database, false, new String[] { "Favorite", "Channel", "Movie", "Series" }, new FavoritesLoader(this, acquire));
    }

    @Override
    public final Object isFavorite(String type, int reference, Continuation<? super Boolean> continuation) {
        // Counts active rows for one exact type and reference pair; for example, a single live row
        // with reference 42 gives a count of 1.
        final RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM Favorite WHERE type=? AND reference=? AND removed=0", 2);
        acquire.bindString(1, type);
        acquire.bindLong(2, reference);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new Callable<Boolean>() {
            @Override
            public final Boolean call() {
                final Cursor query = DBUtil.query(FavoriteDaoImpl.this.database, acquire, false, null);
                try {
                    // COUNT(*) always returns one non-null row, so the result is true for a
                    // nonzero count and false for 0; the null branches are fallbacks.
                    final boolean moveToFirst = query.moveToFirst();
                    boolean nonZero = false;
                    Boolean result;
                    if (moveToFirst) {
                        Integer count;
                        if (query.isNull(0)) {
                            count = null;
                        }
                        else {
                            count = query.getInt(0);
                        }
                        if (count == null) {
                            result = null;
                            return result;
                        }
                        if (count != 0) {
                            nonZero = true;
                        }
                        result = nonZero;
                        return result;
                    }
                    result = null;
                    return result;
                } finally {
                    query.close();
                    acquire.release();
                }
            }
        }, continuation);
    }
}
