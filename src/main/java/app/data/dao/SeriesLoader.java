/*
 * Runs a prepared query once and maps each row into a SeriesResult. Each result combines the
 * stored series columns with four extras: an episode id, a playback position, a status string and
 * a favorite flag. call() finds every column by name and builds each SeriesResult from the four
 * extras through its constructor. It then fills the series fields through setters and returns the
 * list. The query is released in the same finally block that closes the cursor, so it returns to
 * the pool as soon as call() ends, whether it returned or threw.
 */
package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.SeriesResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class SeriesLoader implements Callable<List<SeriesResult>> {
    public final SeriesDaoImpl dao;
    public final androidx.room.RoomSQLiteQuery query;

    public SeriesLoader(SeriesDaoImpl seriesDaoImpl, androidx.room.RoomSQLiteQuery query) {
        this.dao = seriesDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<SeriesResult> call() throws Exception {
        Integer episodeId;
        Long position;
        String status;
        // The query runs on the DAO's database with no cursor copy and no cancellation signal.
        Cursor cursor = androidx.room.util.DBUtil.query(this.dao.database, this.query, false, null);
        try {
            // All eighteen columns are required. If the query omits any of them, for example
            // episodeId, the lookup throws IllegalArgumentException before a single row is read.
            int numIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "num");
            int nameIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "name");
            int seriesIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "seriesId");
            int coverIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cover");
            int plotIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "plot");
            int castIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "cast");
            int directorIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "director");
            int genreIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "genre");
            int releaseDateIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "releaseDate");
            int lastModifiedIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastModified");
            int ratingIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "rating");
            int categoryIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryId");
            int youtubeTrailerIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "youtubeTrailer");
            int episodeRunTimeIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "episodeRunTime");
            // These last four are not among the fourteen columns SeriesInsertAdapter writes, so
            // the query itself must supply them.
            int episodeIdIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "episodeId");
            int positionIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "position");
            int statusIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int isFavoriteIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "is_favorite");
            // The list is sized from the row count, and a query with no matches returns an empty
            // list.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL episodeId stays null rather than reading as 0, so a NULL can be told
                // apart from a stored 0.
                if (cursor.isNull(episodeIdIndex)) {
                    episodeId = null;
                } else {
                    episodeId = Integer.valueOf(cursor.getInt(episodeIdIndex));
                }
                // position is read as a Long and likewise stays null when the column is NULL.
                if (cursor.isNull(positionIndex)) {
                    position = null;
                } else {
                    position = Long.valueOf(cursor.getLong(positionIndex));
                }
                // status is null for a NULL column and the stored text otherwise.
                if (cursor.isNull(statusIndex)) {
                    status = null;
                } else {
                    status = cursor.getString(statusIndex);
                }
                // Constructor order is favorite flag, episodeId, status, position. is_favorite
                // counts as true for any nonzero value: 1 gives true, 0 gives false.
                SeriesResult seriesResult = new SeriesResult(cursor.getInt(isFavoriteIndex) != 0, episodeId, status, position);
                // The setters copy the stored series fields, and each text column maps NULL to
                // null.
                seriesResult.setNum(cursor.getInt(numIndex));
                seriesResult.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                seriesResult.setSeriesId(cursor.getInt(seriesIdIndex));
                seriesResult.setCover(cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex));
                seriesResult.setPlot(cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex));
                seriesResult.setCast(cursor.isNull(castIndex) ? null : cursor.getString(castIndex));
                seriesResult.setDirector(cursor.isNull(directorIndex) ? null : cursor.getString(directorIndex));
                seriesResult.setGenre(cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex));
                seriesResult.setReleaseDate(cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex));
                // lastModified, rating and categoryId are read with getInt, and a NULL there reads
                // as 0.
                seriesResult.setLastModified(cursor.getInt(lastModifiedIndex));
                seriesResult.setRating(cursor.getInt(ratingIndex));
                seriesResult.setCategoryId(cursor.getInt(categoryIdIndex));
                seriesResult.setYoutubeTrailer(cursor.isNull(youtubeTrailerIndex) ? null : cursor.getString(youtubeTrailerIndex));
                // episodeRunTime is read with getInt, so a NULL yields 0, as it does for the other
                // numeric fields.
                seriesResult.setEpisodeRunTime(cursor.getInt(episodeRunTimeIndex));
                arrayList.add(seriesResult);
            }
            return arrayList;
        } finally {
            // The cursor is closed first and the query released second, on both normal return and
            // exception. The returned list holds no reference to either.
            cursor.close();
            this.query.release();
        }
    }
}
