/*
 * Pages series rows for LimitOffsetPagingSource from a SimpleSQLiteQuery built by the caller,
 * mapping each row to a SeriesResult. Unlike the other mappers, it looks columns up with
 * getColumnIndex, which returns -1 for a missing column, so one mapper can serve queries that
 * select only some columns. A missing favorite column becomes false, and a missing episodeId,
 * status or position becomes null. A missing series column leaves that property as the
 * SeriesResult constructor set it.
 */
package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.Series;
import com.welbera.dataprovider.models.SeriesResult;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;

public final  class SeriesCursorMapper extends LimitOffsetPagingSource<SeriesResult>{
  @Override
  public final ArrayList  convertRows(Cursor _cursor) {
    // getColumnIndex returns -1 instead of throwing, so each read below checks for -1 first.
    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndex(_cursor, "is_favorite");
    final int _cursorIndexOfEpisodeId = CursorUtil.getColumnIndex(_cursor, "episodeId");
    final int _cursorIndexOfStatus = CursorUtil.getColumnIndex(_cursor, "status");
    final int _cursorIndexOfPosition = CursorUtil.getColumnIndex(_cursor, "position");
    final int _cursorIndexOfNum = CursorUtil.getColumnIndex(_cursor, "num");
    final int _cursorIndexOfName = CursorUtil.getColumnIndex(_cursor, "name");
    final int _cursorIndexOfSeriesId = CursorUtil.getColumnIndex(_cursor, "seriesId");
    final int _cursorIndexOfCover = CursorUtil.getColumnIndex(_cursor, "cover");
    final int _cursorIndexOfPlot = CursorUtil.getColumnIndex(_cursor, "plot");
    final int _cursorIndexOfCast = CursorUtil.getColumnIndex(_cursor, "cast");
    final int _cursorIndexOfDirector = CursorUtil.getColumnIndex(_cursor, "director");
    final int _cursorIndexOfGenre = CursorUtil.getColumnIndex(_cursor, "genre");
    final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndex(_cursor, "releaseDate");
    final int _cursorIndexOfLastModified = CursorUtil.getColumnIndex(_cursor, "lastModified");
    final int _cursorIndexOfRating = CursorUtil.getColumnIndex(_cursor, "rating");
    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndex(_cursor, "categoryId");
    final int _cursorIndexOfYoutubeTrailer = CursorUtil.getColumnIndex(_cursor, "youtubeTrailer");
    final int _cursorIndexOfEpisodeRunTime = CursorUtil.getColumnIndex(_cursor, "episodeRunTime");
    final ArrayList  _result = new ArrayList(_cursor.getCount());
    while(_cursor.moveToNext()) {
      final boolean _tmpIsFavorite;
      // With no is_favorite column the value is false; when the column is present, any nonzero
      // value means true.
      if (_cursorIndexOfIsFavorite == -1) {
        _tmpIsFavorite = false;
      } else {
        _tmpIsFavorite = _cursor.getInt(_cursorIndexOfIsFavorite) != 0;
      }
      final Integer _tmpEpisodeId;
      // The -1 check comes first so that isNull is never called with the index of a missing
      // column.
      if (_cursorIndexOfEpisodeId == -1 || _cursor.isNull(_cursorIndexOfEpisodeId)) {
        _tmpEpisodeId = null;
      } else {
        _tmpEpisodeId = _cursor.getInt(_cursorIndexOfEpisodeId);
      }
      final String _tmpStatus;
      if (_cursorIndexOfStatus == -1 || _cursor.isNull(_cursorIndexOfStatus)) {
        _tmpStatus = null;
      } else {
        _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
      }
      final Long _tmpPosition;
      if (_cursorIndexOfPosition == -1 || _cursor.isNull(_cursorIndexOfPosition)) {
        _tmpPosition = null;
      } else {
        _tmpPosition = _cursor.getLong(_cursorIndexOfPosition);
      }
      // The four extra values go to the constructor, so they are read before the object is made;
      // the Series fields are set afterwards by setters.
      final Series item = new SeriesResult(_tmpIsFavorite,_tmpEpisodeId,_tmpStatus,_tmpPosition);
      // When present, the integer columns num, seriesId, lastModified, rating, categoryId and
      // episodeRunTime are read with no null check.
      if (_cursorIndexOfNum != -1) {
        item.setNum(_cursor.getInt(_cursorIndexOfNum));
      }
      if (_cursorIndexOfName != -1) {
        // When present, the text columns turn a NULL into null rather than an empty string.
        item.setName((_cursor.isNull(_cursorIndexOfName)) ? null : _cursor.getString(_cursorIndexOfName));
      }
      if (_cursorIndexOfSeriesId != -1) {
        item.setSeriesId(_cursor.getInt(_cursorIndexOfSeriesId));
      }
      if (_cursorIndexOfCover != -1) {
        item.setCover((_cursor.isNull(_cursorIndexOfCover)) ? null : _cursor.getString(_cursorIndexOfCover));
      }
      if (_cursorIndexOfPlot != -1) {
        item.setPlot((_cursor.isNull(_cursorIndexOfPlot)) ? null : _cursor.getString(_cursorIndexOfPlot));
      }
      if (_cursorIndexOfCast != -1) {
        item.setCast((_cursor.isNull(_cursorIndexOfCast)) ? null : _cursor.getString(_cursorIndexOfCast));
      }
      if (_cursorIndexOfDirector != -1) {
        item.setDirector((_cursor.isNull(_cursorIndexOfDirector)) ? null : _cursor.getString(_cursorIndexOfDirector));
      }
      if (_cursorIndexOfGenre != -1) {
        item.setGenre((_cursor.isNull(_cursorIndexOfGenre)) ? null : _cursor.getString(_cursorIndexOfGenre));
      }
      if (_cursorIndexOfReleaseDate != -1) {
        item.setReleaseDate((_cursor.isNull(_cursorIndexOfReleaseDate)) ? null : _cursor.getString(_cursorIndexOfReleaseDate));
      }
      if (_cursorIndexOfLastModified != -1) {
        item.setLastModified(_cursor.getInt(_cursorIndexOfLastModified));
      }
      if (_cursorIndexOfRating != -1) {
        item.setRating(_cursor.getInt(_cursorIndexOfRating));
      }
      if (_cursorIndexOfCategoryId != -1) {
        item.setCategoryId(_cursor.getInt(_cursorIndexOfCategoryId));
      }
      if (_cursorIndexOfYoutubeTrailer != -1) {
        final String _tmpYoutubeTrailer;
        if (_cursor.isNull(_cursorIndexOfYoutubeTrailer)) {
          _tmpYoutubeTrailer = null;
        } else {
          _tmpYoutubeTrailer = _cursor.getString(_cursorIndexOfYoutubeTrailer);
        }
        item.setYoutubeTrailer(_tmpYoutubeTrailer);
      }
      if (_cursorIndexOfEpisodeRunTime != -1) {
        item.setEpisodeRunTime(_cursor.getInt(_cursorIndexOfEpisodeRunTime));
      }
      // Each cursor row adds exactly one item, in cursor order.
      _result.add(item);
    }
    return _result;
  }

  /**
   * inputTables names the tables whose changes invalidate this paging source.
   */
  public SeriesCursorMapper(androidx.sqlite.db.SimpleSQLiteQuery _query, RoomDatabase _database, String... inputTables)
    {
      super( _query,   _database,  inputTables);
    }
}
