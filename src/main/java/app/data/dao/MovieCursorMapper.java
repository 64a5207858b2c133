/*
 * Runs a movie query once and maps every cursor row to a MovieResult, the Movie subtype that also
 * carries favorite, status and position. Those three extra values go to the constructor, and the
 * nine Movie columns are then set one by one through setters. The cursor is closed and the
 * statement released in the same finally block, so each instance serves a single call.
 */
package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Movie;
import com.welbera.dataprovider.models.MovieResult;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class MovieCursorMapper  implements Callable {
  public final MovieDaoImpl owner;
  public final RoomSQLiteQuery statement;

  @Override
  public final Object call() {
    final Cursor _cursor = DBUtil.query(owner.database, statement, false, null);
    try {
      // All twelve columns must be present or getColumnIndexOrThrow throws. The query therefore
      // has to select the movie columns plus is_favorite, status and position.
      final int _cursorIndexOfStreamId = CursorUtil.getColumnIndexOrThrow(_cursor, "streamId");
      final int _cursorIndexOfNum = CursorUtil.getColumnIndexOrThrow(_cursor, "num");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfStreamType = CursorUtil.getColumnIndexOrThrow(_cursor, "streamType");
      final int _cursorIndexOfStreamIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "streamIcon");
      final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
      final int _cursorIndexOfAdded = CursorUtil.getColumnIndexOrThrow(_cursor, "added");
      final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
      final int _cursorIndexOfContainerExtension = CursorUtil.getColumnIndexOrThrow(_cursor, "containerExtension");
      final int _cursorIndexOfPosition = CursorUtil.getColumnIndexOrThrow(_cursor, "position");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "is_favorite");
      // The list is sized to the row count; no rows give an empty list.
      final ArrayList  _result = new ArrayList(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Movie _item;
        final Long _tmpPosition;
        // A NULL position stays a null Long rather than becoming 0, so a missing position can be
        // told apart from a position of zero.
        if (_cursor.isNull(_cursorIndexOfPosition)) {
          _tmpPosition = null;
        } else {
          _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final boolean _tmpIsFavorite;
        final int _tmp;
        // is_favorite is read as an int, and any nonzero value means favorite.
        _tmp = _cursor.getInt(_cursorIndexOfIsFavorite);
        _tmpIsFavorite = _tmp != 0;
        // _item is typed as Movie, so the three extra fields can be set only here, through the
        // MovieResult constructor, before the Movie setters run.
        _item = new MovieResult(_tmpIsFavorite,_tmpStatus,_tmpPosition);
        final int _tmpStreamId;
        _tmpStreamId = _cursor.getInt(_cursorIndexOfStreamId);
        _item.setStreamId(_tmpStreamId);
        final int _tmpNum;
        _tmpNum = _cursor.getInt(_cursorIndexOfNum);
        _item.setNum(_tmpNum);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpStreamType;
        if (_cursor.isNull(_cursorIndexOfStreamType)) {
          _tmpStreamType = null;
        } else {
          _tmpStreamType = _cursor.getString(_cursorIndexOfStreamType);
        }
        _item.setStreamType(_tmpStreamType);
        final String _tmpStreamIcon;
        if (_cursor.isNull(_cursorIndexOfStreamIcon)) {
          _tmpStreamIcon = null;
        } else {
          _tmpStreamIcon = _cursor.getString(_cursorIndexOfStreamIcon);
        }
        _item.setStreamIcon(_tmpStreamIcon);
        final String _tmpRating;
        if (_cursor.isNull(_cursorIndexOfRating)) {
          _tmpRating = null;
        } else {
          _tmpRating = _cursor.getString(_cursorIndexOfRating);
        }
        _item.setRating(_tmpRating);
        final long _tmpAdded;
        // added and categoryId are read as numbers with no null check, unlike the text columns.
        _tmpAdded = _cursor.getLong(_cursorIndexOfAdded);
        _item.setAdded(_tmpAdded);
        final int _tmpCategoryId;
        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
        _item.setCategoryId(_tmpCategoryId);
        final String _tmpContainerExtension;
        if (_cursor.isNull(_cursorIndexOfContainerExtension)) {
          _tmpContainerExtension = null;
        } else {
          _tmpContainerExtension = _cursor.getString(_cursorIndexOfContainerExtension);
        }
        _item.setContainerExtension(_tmpContainerExtension);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement goes back to Room here after one run, so a second call on the same instance
      // would use a released statement; each query needs a new instance.
      _cursor.close();
      statement.release();
    }
  }

  /**
   * The owner supplies the database, and the statement arrives already bound by the caller.
   */
  public MovieCursorMapper(MovieDaoImpl owner, RoomSQLiteQuery statement) {
    this.owner = owner;
    this.statement = statement;
  }
}
