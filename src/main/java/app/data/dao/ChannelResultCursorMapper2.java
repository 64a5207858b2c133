/*
 * Maps cursor rows from a paged Room query to ChannelResult items. LimitOffsetPagingSource
 * supplies the paging: it executes the query for each requested window and calls convertRows with
 * the cursor. convertRows resolves the eleven column positions before reading the rows one by one
 * into new objects.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import com.welbera.dataprovider.models.ChannelResult;

import java.util.ArrayList;

public final class ChannelResultCursorMapper2 extends LimitOffsetPagingSource<ChannelResult> {
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // getColumnIndexOrThrow fails fast with an exception if the query result lacks this
        // column. Looking up the indexes before the loop keeps the per-row work to plain reads.
        int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(cursor, "streamId");
        int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(cursor, "num");
        int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(cursor, "streamType");
        int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(cursor, "streamIcon");
        int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(cursor, "added");
        int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
        int _cursorIndexOfEpgChannelId = CursorUtil.getColumnIndexOrThrow(cursor, "epgChannelId");
        int _cursorIndexOfTvArchive = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchive");
        int _cursorIndexOfTvArchiveDuration = CursorUtil.getColumnIndexOrThrow(cursor, "tvArchiveDuration");
        int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
        // Initial capacity equals the rows in this page, so an empty cursor simply produces an
        // empty list.
        final ArrayList _result = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            final ChannelResult _item;
            _item = new ChannelResult();
            _item.setStreamId(cursor.getInt(_cursorIndexOfStreamId));
            _item.setNum(cursor.getInt(_cursorIndexOfNum));
            // Nullable text is guarded with isNull; numeric getters such as getInt and getLong
            // return 0 for a SQL NULL instead.
            _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
            _item.setStreamType(cursor.isNull(_cursorIndexOfStreamType) ? null : cursor.getString(_cursorIndexOfStreamType));
            _item.setStreamIcon(cursor.isNull(_cursorIndexOfStreamIcon) ? null : cursor.getString(_cursorIndexOfStreamIcon));
            _item.setAdded(cursor.getLong(_cursorIndexOfAdded));
            _item.setCategoryId(cursor.getLong(_cursorIndexOfCategoryId));
            _item.setEpgChannelId(cursor.isNull(_cursorIndexOfEpgChannelId) ? null : cursor.getString(_cursorIndexOfEpgChannelId));
            _item.setTvArchive(cursor.getInt(_cursorIndexOfTvArchive));
            _item.setTvArchiveDuration(cursor.getInt(_cursorIndexOfTvArchiveDuration));
            final Integer _tmp;
            _tmp = cursor.getInt(_cursorIndexOfIsFavorite);
            // The stored favorite value becomes a boolean by comparing it with 0: a stored 1
            // yields true and 0 yields false.
            _item.setFavorite(_tmp != 0);
            _result.add(_item);
        }
        return _result;
    }

    /**
     * Passes the query, the database and the watched table names unchanged to
     * LimitOffsetPagingSource.
     */
    public ChannelResultCursorMapper2(RoomSQLiteQuery query, RoomDatabase database, String... tableNames) {
        super(query, database, tableNames);
    }
}
