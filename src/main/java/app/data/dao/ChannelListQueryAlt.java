/*
 * Executes a prepared channel statement on the DAO's database, maps each row of the resulting
 * cursor to a ChannelResult, and collects them into a list in cursor order. The statement is
 * neither bound nor released by call, so repeated calls re-run the same query and return a new
 * list each time.
 */
package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.ChannelResult;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class ChannelListQueryAlt implements Callable<List<ChannelResult>> {
    public final RoomSQLiteQuery statement;

    public final ChannelDaoImpl dao;

    public ChannelListQueryAlt(final ChannelDaoImpl dao, final RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        this.statement.release();
    }

    @Override
    public final List<ChannelResult> call() {
        // The false flag tells DBUtil not to copy the cursor first; passing null gives no
        // CancellationSignal.
        final Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // All eleven column positions are fetched by name before any row is read; a missing
            // column throws IllegalArgumentException, and the cursor is still closed in finally.
            final int columnIndex = CursorUtil.getColumnIndexOrThrow(query, "streamId");
            final int columnIndex2 = CursorUtil.getColumnIndexOrThrow(query, "num");
            final int columnIndex3 = CursorUtil.getColumnIndexOrThrow(query, "name");
            final int columnIndex4 = CursorUtil.getColumnIndexOrThrow(query, "streamType");
            final int columnIndex5 = CursorUtil.getColumnIndexOrThrow(query, "streamIcon");
            final int columnIndex6 = CursorUtil.getColumnIndexOrThrow(query, "added");
            final int columnIndex7 = CursorUtil.getColumnIndexOrThrow(query, "categoryId");
            final int columnIndex8 = CursorUtil.getColumnIndexOrThrow(query, "epgChannelId");
            final int columnIndex9 = CursorUtil.getColumnIndexOrThrow(query, "tvArchive");
            final int columnIndex10 = CursorUtil.getColumnIndexOrThrow(query, "tvArchiveDuration");
            final int columnIndex11 = CursorUtil.getColumnIndexOrThrow(query, "is_favorite");
            // Initial capacity equals getCount(); with no rows, the method returns an empty list.
            final ArrayList<ChannelResult> list = new ArrayList<ChannelResult>(query.getCount());
            while (query.moveToNext()) {
                final ChannelResult channelResult = new ChannelResult();
                // Numeric fields such as streamId and num are copied straight from the cursor with
                // no NULL test.
                channelResult.setStreamId(query.getInt(columnIndex));
                channelResult.setNum(query.getInt(columnIndex2));
                String name;
                // Nullable text fields are checked with isNull, so an SQL NULL becomes a Java null
                // instead of being read as a string.
                if (query.isNull(columnIndex3)) {
                    name = null;
                } else {
                    name = query.getString(columnIndex3);
                }
                channelResult.setName(name);
                String streamType;
                if (query.isNull(columnIndex4)) {
                    streamType = null;
                } else {
                    streamType = query.getString(columnIndex4);
                }
                channelResult.setStreamType(streamType);
                String streamIcon;
                if (query.isNull(columnIndex5)) {
                    streamIcon = null;
                } else {
                    streamIcon = query.getString(columnIndex5);
                }
                channelResult.setStreamIcon(streamIcon);
                channelResult.setAdded(query.getLong(columnIndex6));
                channelResult.setCategoryId(query.getLong(columnIndex7));
                String epgChannelId;
                if (query.isNull(columnIndex8)) {
                    epgChannelId = null;
                } else {
                    epgChannelId = query.getString(columnIndex8);
                }
                channelResult.setEpgChannelId(epgChannelId);
                channelResult.setTvArchive(query.getInt(columnIndex9));
                channelResult.setTvArchiveDuration(query.getInt(columnIndex10));
                // A stored 0 becomes false; any nonzero integer, for example 1, becomes true.
                channelResult.setFavorite(query.getInt(columnIndex11) != 0);
                list.add(channelResult);
            }
            return list;
        } finally {
            // Runs whether mapping succeeds or throws, so the cursor is never left open.
            query.close();
        }
    }
}
