package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.History;

import h1.a0_2;
import h1.u_2;
import j1.d_2;
import k1.a_2;

import java.util.ArrayList;

/**
 * Maps history rows, and it expects all five columns to be selected.
 */
public final  class HistoryCursorMapper extends d_2<History>{
  @Override
  public final ArrayList  f(Cursor _cursor) {
    final int _cursorIndexOfId = a_2.b(_cursor, "id");
    final int _cursorIndexOfType = a_2.b(_cursor, "type");
    final int _cursorIndexOfTitle = a_2.b(_cursor, "title");
    final int _cursorIndexOfCover = a_2.b(_cursor, "cover");
    final int _cursorIndexOfWatched = a_2.b(_cursor, "watched");
    final ArrayList  _result = new ArrayList(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final int _tmpId;
      _tmpId = _cursor.getInt(_cursorIndexOfId);
      final String _tmpType;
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
      // The watched value is a primitive long, so a NULL value reads as 0.
      _tmpWatched = _cursor.getLong(_cursorIndexOfWatched);
      final History item = new History(_tmpId, _tmpWatched, _tmpType, _tmpTitle, _tmpCover);
      _result.add(item);
    }
    return _result;
  }

  public HistoryCursorMapper(a0_2 _statement, u_2 _database, String...
      inputTables) {
    super( _statement,   _database,  inputTables);
  }
}
