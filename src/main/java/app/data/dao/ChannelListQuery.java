package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.ChannelResult;

import h1.a0_2;
import k1.a_2;
import k1.b_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Maps every row of the given channel query to a ChannelResult, reading columns by name so their
 * order in the query does not matter.
 */
public final class ChannelListQuery implements Callable<List<ChannelResult>> {
    public final a0_2 statement;

    public final PlaybackViewModel dao;

    public ChannelListQuery(final PlaybackViewModel dao, final a0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        // Runs on collection, not after call(), so the statement stays usable for repeated calls
        // of the same callable.
        this.statement.r();
    }

    @Override
    public final List<ChannelResult> call() {
        // The cursor is closed in the finally block even if a column read throws, so no cursor
        // leaks on a failed mapping.
        final Cursor query = b_2.b(this.dao.database, this.statement);
        try {
            final int columnIndex = a_2.b(query, "streamId");
            final int columnIndex2 = a_2.b(query, "num");
            final int columnIndex3 = a_2.b(query, "name");
            final int columnIndex4 = a_2.b(query, "streamType");
            final int columnIndex5 = a_2.b(query, "streamIcon");
            final int columnIndex6 = a_2.b(query, "added");
            final int columnIndex7 = a_2.b(query, "categoryId");
            final int columnIndex8 = a_2.b(query, "epgChannelId");
            final int columnIndex9 = a_2.b(query, "tvArchive");
            final int columnIndex10 = a_2.b(query, "tvArchiveDuration");
            final int columnIndex11 = a_2.b(query, "is_favorite");
            // The row count only presizes the list; an empty result returns an empty list, never
            // null.
            final ArrayList<ChannelResult> list = new ArrayList<ChannelResult>(query.getCount());
            while (query.moveToNext()) {
                final ChannelResult channelResult = new ChannelResult();
                channelResult.setStreamId(query.getInt(columnIndex));
                channelResult.setNum(query.getInt(columnIndex2));
                String name;
                // Text columns are checked for SQL NULL so a missing name stays null rather than
                // becoming an empty string.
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
                // Numeric columns are read without a null check, so a NULL here arrives as 0.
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
                // The favorite flag is stored as an integer; any nonzero value counts as true, so
                // 2 is also a favorite.
                channelResult.setFavorite(query.getInt(columnIndex11) != 0);
                list.add(channelResult);
            }
            return list;
        } finally {
            query.close();
        }
    }
}
