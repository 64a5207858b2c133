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
 * Same mapping as ChannelListQuery, kept as a separate callable so each query owns its own
 * statement.
 */
public final class ChannelListQueryAlt implements Callable<List<ChannelResult>> {
    public final a0_2 statement;

    public final PlaybackViewModel dao;

    public ChannelListQueryAlt(final PlaybackViewModel dao, final a0_2 statement) {
        this.dao = dao;
        this.statement = statement;
    }

    // The query is released only once this callable is collected.
    @Override
    public final void finalize() {
        // The statement is released only on collection, so repeated call() runs can reuse it.
        this.statement.r();
    }

    @Override
    public final List<ChannelResult> call() {
        // The cursor is always closed in finally, even when reading a column fails partway.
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
            // Presized to the row count; no rows gives an empty list, never null.
            final ArrayList<ChannelResult> list = new ArrayList<ChannelResult>(query.getCount());
            while (query.moveToNext()) {
                final ChannelResult channelResult = new ChannelResult();
                channelResult.setStreamId(query.getInt(columnIndex));
                channelResult.setNum(query.getInt(columnIndex2));
                String name;
                // Nullable text columns keep SQL NULL as Java null.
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
                // Numeric columns have no null check, so a NULL reads as 0.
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
                // Any nonzero stored value marks the channel as a favorite.
                channelResult.setFavorite(query.getInt(columnIndex11) != 0);
                list.add(channelResult);
            }
            return list;
        } finally {
            query.close();
        }
    }
}
