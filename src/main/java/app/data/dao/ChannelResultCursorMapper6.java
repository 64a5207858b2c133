/*
 * Builds ChannelResult objects from the rows of one page of a Room query. LimitOffsetPagingSource
 * performs the paging by running the query with a limit and offset, then calls convertRows on the
 * cursor. convertRows looks up each of the eleven columns by name and copies every row's values
 * into a new object.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import com.welbera.dataprovider.models.ChannelResult;

import java.util.ArrayList;

public final class ChannelResultCursorMapper6 extends LimitOffsetPagingSource<ChannelResult> {
    @Override
    public final ArrayList convertRows(Cursor cursor) {
        // Looking up indexes by name makes the mapping independent of column order; a name missing
        // from the result makes getColumnIndexOrThrow throw.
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
        // Sized for this page's rows; when the cursor is empty, an empty list comes back.
        final ArrayList _result = new ArrayList(cursor.getCount());
        while (cursor.moveToNext()) {
            final ChannelResult _item;
            _item = new ChannelResult();
            _item.setStreamId(cursor.getInt(_cursorIndexOfStreamId));
            _item.setNum(cursor.getInt(_cursorIndexOfNum));
            // A NULL in a text column maps to null, while unguarded numeric columns such as
            // tvArchive read it as 0.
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
            // Nonzero is_favorite values become true, so a stored 1 is a favorite and a stored 0
            // is not.
            _item.setFavorite(_tmp != 0);
            _result.add(_item);
        }
        return _result;
    }

    /**
     * Forwards the query, the database and the table names that invalidate this source when they
     * change.
     */
    public ChannelResultCursorMapper6(RoomSQLiteQuery query, RoomDatabase database,
            String... tableNames) {
        super(query, database, tableNames);
    }
}
