/*
 * Runs a prepared channel query against the DAO's database and turns every cursor row into a
 * ChannelResult, returning them in the order the cursor yields them. call never binds or releases
 * the statement, so the same callable can run the query again, and each run builds a fresh list.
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

public final class ChannelListQuery implements Callable<List<ChannelResult>> {
    public final RoomSQLiteQuery statement;

    public final ChannelDaoImpl dao;

    public ChannelListQuery(final ChannelDaoImpl dao, final RoomSQLiteQuery statement) {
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
        // Passing false tells DBUtil not to copy the cursor into memory first, and null supplies
        // no cancellation signal for this read.
        final Cursor query = DBUtil.query(this.dao.database, this.statement, false, null);
        try {
            // Indexes are resolved by name once, before the loop; if the result lacks any of the
            // eleven columns, getColumnIndexOrThrow throws and the finally block still closes the
            // cursor.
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
            // Sized to the row count up front; zero rows give an empty list, not null.
            final ArrayList<ChannelResult> list = new ArrayList<ChannelResult>(query.getCount());
            while (query.moveToNext()) {
                final ChannelResult channelResult = new ChannelResult();
                // Integer and long columns are read without a NULL check, unlike the text columns.
                channelResult.setStreamId(query.getInt(columnIndex));
                channelResult.setNum(query.getInt(columnIndex2));
                String name;
                // Text columns are tested with isNull first, so a NULL name is stored as null in
                // the result.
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
                // is_favorite is an integer flag: 0 maps to false and any other value, such as 1,
                // maps to true.
                channelResult.setFavorite(query.getInt(columnIndex11) != 0);
                list.add(channelResult);
            }
            return list;
        } finally {
            // The cursor is closed even when a lookup or read throws; the statement stays acquired
            // for later runs.
            query.close();
        }
    }
}
