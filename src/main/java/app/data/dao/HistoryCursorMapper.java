/*
 * Pages History rows through Room's LimitOffsetPagingSource, which runs the statement with a limit
 * and offset for each page and hands that page's cursor to convertRows. convertRows maps every row
 * to one History object in cursor order. The table names given to the constructor decide which
 * changes invalidate the source.
 */
package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.History;

import androidx.room.RoomSQLiteQuery;
import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final  class HistoryCursorMapper extends LimitOffsetPagingSource<History>{
  @Override
  public final ArrayList  convertRows(Cursor _cursor) {
    // getColumnIndexOrThrow makes a query that lacks any of these five columns fail instead of
    // returning partly filled items.
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
    final int _cursorIndexOfCover = CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
    final int _cursorIndexOfWatched = CursorUtil.getColumnIndexOrThrow(_cursor, "watched");
    final ArrayList  _result = new ArrayList(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      final String _tmpType;
      // The type, title and cover text columns map NULL to null, while id and watched are read as
      // numbers with no null check.
      if (_cursor.isNull(_cursorIndexOfType)) {
        _tmpType = null;
      } else {
        _tmpType = _cursor.getString(_cursorIndexOfType);
      }
      final String _tmpTitle;
      if (_cursor.isNull(_cursorIndexOfTitle)) {
        _tmpTitle = null;
      } else {
        _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
      }
      final String _tmpCover;
      if (_cursor.isNull(_cursorIndexOfCover)) {
        _tmpCover = null;
      } else {
        _tmpCover = _cursor.getString(_cursorIndexOfCover);
      }
      final long _tmpWatched;
      _tmpWatched = _cursor.getLong(_cursorIndexOfWatched);
      // The constructor takes id, watched, type, title and cover, an order different from the
      // column lookups above.
      final History item = new History(_tmpId, _tmpWatched, _tmpType, _tmpTitle, _tmpCover);
      _result.add(item);
    }
    return _result;
  }

  public HistoryCursorMapper(RoomSQLiteQuery _statement, RoomDatabase _database, String...
      inputTables) {
    super( _statement,   _database,  inputTables);
  }
}
