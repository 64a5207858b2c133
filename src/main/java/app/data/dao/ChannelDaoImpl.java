package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.paging.PagingSource;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Program;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * The channel DAO implementation.
 */
public final class ChannelDaoImpl extends ChannelDao {
    /** The columns every ChannelResult mapper reads: the channel and its favourite flag. */
    private static final String CHANNEL_RESULT = "SELECT C.*,(SELECT COUNT(*) FROM Favorite F WHERE F.reference=C.streamId AND F.type='live' AND F.removed=0) AS is_favorite FROM Channel C ";
    /**
     * A category whose locked is NULL counts as unlocked, since NULL!=0 is not true. The trailing
     * space lets an ORDER BY follow directly.
     */
    private static final String UNLOCKED = "C.categoryId NOT IN (SELECT categoryId FROM Category WHERE locked!=0) ";
    /**
     * Every query here reads these three tables, so a write to any of them invalidates the paging
     * sources and re-runs the flows.
     */
    private static final String[] TABLES = {"Channel", "Favorite", "Category"};

    public final RoomDatabase database;
    public final EntityInsertionAdapter<Channel> insertAdapter;

    public ChannelDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<Channel>(database) {
            @Override
            public String createQuery() {
                // A row that conflicts on a unique key is deleted and replaced, so reinserting a
                // channel overwrites it rather than failing.
                return "INSERT OR REPLACE INTO `Channel` (`streamId`,`num`,`name`,`streamType`,`streamIcon`,`added`,`categoryId`,`epgChannelId`,`tvArchive`,`tvArchiveDuration`) VALUES (?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Channel channel) {
                // Indexes are 1-based and follow the column list above; nullable text goes through
                // bindText.
                statement.bindLong(1, channel.getStreamId());
                statement.bindLong(2, channel.getNum());
                bindText(statement, 3, channel.getName());
                bindText(statement, 4, channel.getStreamType());
                bindText(statement, 5, channel.getStreamIcon());
                statement.bindLong(6, channel.getAdded());
                statement.bindLong(7, channel.getCategoryId());
                bindText(statement, 8, channel.getEpgChannelId());
                statement.bindLong(9, channel.getTvArchive());
                statement.bindLong(10, channel.getTvArchiveDuration());
            }
        };
    }

    /**
     * bindString does not accept null, so a null value is bound as SQL NULL instead.
     */
    static void bindText(SupportSQLiteProgram statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    @Override
    public Object insert(Channel channel, Continuation<? super Long> continuation) {
        // true runs the write on Room's transaction executor.
        return CoroutinesRoom.execute(database, true, new ChannelInsert(this, channel), continuation);
    }

    @Override
    public Object insertAll(List channels, Continuation continuation) {
        return CoroutinesRoom.execute(database, true, new BulkInsert(this, channels), continuation);
    }

    @Override
    public Object getChannel(int streamId, Continuation<? super ChannelResult> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(CHANNEL_RESULT + "WHERE C.streamId=?", 1);
        query.bindLong(1, streamId);
        final ChannelListQuery rows = new ChannelListQuery(this, query);
        // The signal lets coroutine cancellation abort the running query.
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            List<ChannelResult> list = rows.call();
            // The first row, or null when no channel has that id.
            return list.isEmpty() ? null : list.get(0);
        }, continuation);
    }

    /**
     * No lock filter: a locked category's channels are still returned for its id.
     */
    private RoomSQLiteQuery byCategory(int categoryId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(CHANNEL_RESULT + "WHERE C.categoryId=? ORDER BY C.num", 1);
        query.bindLong(1, categoryId);
        return query;
    }

    /**
     * The order text is pasted into the SQL, so it carries no parameters; callers here pass fixed
     * clauses only.
     */
    private static RoomSQLiteQuery unlocked(String order) {
        return RoomSQLiteQuery.acquire(CHANNEL_RESULT + "WHERE " + UNLOCKED + order, 0);
    }

    @Override
    public PagingSource<Integer, ChannelResult> pagingChannelsByCategory(int categoryId) {
        return new ChannelResultCursorMapper(byCategory(categoryId), database, TABLES);
    }

    @Override
    public PagingSource<Integer, ChannelResult> pagingFavoriteChannels() {
        // The join already keeps live favourites only, so is_favorite is a constant 1; a channel
        // with two such favourite rows appears twice.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT C.*,1 AS is_favorite FROM Channel C INNER JOIN Favorite F ON F.reference=C.streamId WHERE F.type='live' AND F.removed=0 ORDER BY F.`order`", 0);
        return new ChannelResultCursorMapper2(query, database, TABLES);
    }

    @Override
    public PagingSource<Integer, ChannelResult> pagingAllChannels() {
        return new ChannelResultCursorMapper3(unlocked("ORDER BY C.num"), database, TABLES);
    }

    @Override
    public PagingSource<Integer, ChannelResult> getCategoryChannels(int categoryId) {
        return new ChannelResultCursorMapper4(byCategory(categoryId), database, TABLES);
    }

    @Override
    public PagingSource<Integer, ChannelResult> getRecentChannels() {
        // Ties on added fall back to num, so channels added together keep a fixed order across
        // pages.
        return new ChannelResultCursorMapper5(unlocked("ORDER BY C.added DESC, C.num"), database, TABLES);
    }

    @Override
    public PagingSource<Integer, ChannelResult> getAllChannels() {
        return new ChannelResultCursorMapper6(unlocked("ORDER BY C.num"), database, TABLES);
    }

    @Override
    public Flow observeAllChannels() {
        return CoroutinesRoom.createFlow(database, false, TABLES, new ChannelListQuery(this, unlocked("ORDER BY C.num")));
    }

    @Override
    public Flow getChannelsByCategory(int categoryId) {
        return CoroutinesRoom.createFlow(database, false, TABLES, new ChannelListQuery(this, byCategory(categoryId)));
    }

    @Override
    public Object getChannelsWithIds(int[] streamIds, Continuation<? super List<ChannelResult>> continuation) {
        final StringBuilder sql = new StringBuilder(CHANNEL_RESULT).append("WHERE C.streamId IN (");
        // An empty array gives IN (), which SQLite accepts and matches nothing; a very large one
        // can exceed SQLite's bound-parameter limit.
        StringUtil.appendPlaceholders(sql, streamIds.length);
        sql.append(") ORDER BY C.num");
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql.toString(), streamIds.length);
        for (int i = 0; i < streamIds.length; i++) {
            query.bindLong(i + 1, streamIds[i]);
        }
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), new ChannelListQueryAlt(this, query), continuation);
    }

    /** Stream ids of the channels the where-clause keeps; a non-null categoryId fills its one parameter. */
    private Object ids(String where, Integer categoryId, Continuation<? super List<Integer>> continuation) {
        // where must be empty or end in a space, as ORDER BY is appended directly; one parameter
        // is declared only when categoryId is given.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT C.streamId FROM Channel C " + where + "ORDER BY C.num", categoryId == null ? 0 : 1);
        if (categoryId != null) {
            query.bindLong(1, categoryId);
        }
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                final ArrayList<Integer> result = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    result.add(cursor.getInt(0));
                }
                return result;
            } finally {
                cursor.close();
                // Released only after the cursor is read; the query goes back to Room's pool and
                // must not be used again.
                query.release();
            }
        }, continuation);
    }

    @Override
    public Object getChannelIdsLimited(int categoryId, Continuation<? super List<Integer>> continuation) {
        return ids("WHERE C.categoryId=? ", categoryId, continuation);
    }

    @Override
    public Object getAllChannelIds(Continuation<? super List<Integer>> continuation) {
        // No where-clause: locked categories' channels are included.
        return ids("", null, continuation);
    }

    @Override
    public Object getChannelIds(Continuation<? super List<Integer>> continuation) {
        return ids("WHERE " + UNLOCKED, null, continuation);
    }

    @Override
    public Object getProgramById(int id, Continuation<? super Program> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Program WHERE id=?", 1);
        query.bindLong(1, id);
        return CoroutinesRoom.execute(database, false, new CancellationSignal(), () -> {
            final Cursor cursor = DBUtil.query(database, query, false, null);
            try {
                final List<Program> rows = ProgramRows.read(cursor);
                return rows.isEmpty() ? null : rows.get(0);
            } finally {
                cursor.close();
                query.release();
            }
        }, continuation);
    }

    @Override
    public ArrayList<Program> getPrograms(String epgChannelId) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Program WHERE channelId=? ORDER BY startTimestamp", 1);
        // A null id binds NULL, and channelId=NULL is never true, so it gives an empty list.
        bindText(query, 1, epgChannelId);
        final Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            return ProgramRows.read(cursor);
        } finally {
            cursor.close();
            query.release();
        }
    }
}
