package app.data.dao;

import android.database.Cursor;

import com.welbera.dataprovider.models.SeriesResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads series rows that carry optional progress fields and a favorite flag.
 */
public final class SeriesLoader implements Callable<List<SeriesResult>> {
    public final SeriesDaoImpl dao;
    public final h1.a0_2 query;

    public SeriesLoader(SeriesDaoImpl seriesDaoImpl, h1.a0_2 query) {
        this.dao = seriesDaoImpl;
        this.query = query;
    }

    @Override // java.util.concurrent.Callable
    public final List<SeriesResult> call() throws Exception {
        // These stay nullable because series that have no watch progress yield NULL in these
        // columns.
        Integer episodeId;
        Long position;
        String status;
        // Every column below is looked up by name, so the query must alias its columns to exactly
        // these names.
        Cursor cursor = k1.b_2.b(this.dao.database, this.query);
        try {
            int numIndex = k1.a_2.b(cursor, "num");
            int nameIndex = k1.a_2.b(cursor, "name");
            int seriesIdIndex = k1.a_2.b(cursor, "seriesId");
            int coverIndex = k1.a_2.b(cursor, "cover");
            int plotIndex = k1.a_2.b(cursor, "plot");
            int castIndex = k1.a_2.b(cursor, "cast");
            int directorIndex = k1.a_2.b(cursor, "director");
            int genreIndex = k1.a_2.b(cursor, "genre");
            int releaseDateIndex = k1.a_2.b(cursor, "releaseDate");
            int lastModifiedIndex = k1.a_2.b(cursor, "lastModified");
            int ratingIndex = k1.a_2.b(cursor, "rating");
            int categoryIdIndex = k1.a_2.b(cursor, "categoryId");
            int youtubeTrailerIndex = k1.a_2.b(cursor, "youtubeTrailer");
            int episodeRunTimeIndex = k1.a_2.b(cursor, "episodeRunTime");
            int episodeIdIndex = k1.a_2.b(cursor, "episodeId");
            int positionIndex = k1.a_2.b(cursor, "position");
            int statusIndex = k1.a_2.b(cursor, "status");
            // A nonzero is_favorite counts as true, and a NULL value reads as 0, which means
            // false.
            int isFavoriteIndex = k1.a_2.b(cursor, "is_favorite");
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // episodeId, position and status keep NULL as null instead of turning it into 0 or
                // an empty value.
                if (cursor.isNull(episodeIdIndex)) {
                    episodeId = null;
                } else {
                    episodeId = Integer.valueOf(cursor.getInt(episodeIdIndex));
                }
                if (cursor.isNull(positionIndex)) {
                    position = null;
                } else {
                    position = Long.valueOf(cursor.getLong(positionIndex));
                }
                if (cursor.isNull(statusIndex)) {
                    status = null;
                } else {
                    status = cursor.getString(statusIndex);
                }
                // The progress fields are passed to the constructor, while the base Series fields
                // are set afterward through setters.
                SeriesResult seriesResult = new SeriesResult(cursor.getInt(isFavoriteIndex) != 0, episodeId, status, position);
                seriesResult.setNum(cursor.getInt(numIndex));
                seriesResult.setName(cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex));
                seriesResult.setSeriesId(cursor.getInt(seriesIdIndex));
                seriesResult.setCover(cursor.isNull(coverIndex) ? null : cursor.getString(coverIndex));
                seriesResult.setPlot(cursor.isNull(plotIndex) ? null : cursor.getString(plotIndex));
                seriesResult.setCast(cursor.isNull(castIndex) ? null : cursor.getString(castIndex));
                seriesResult.setDirector(cursor.isNull(directorIndex) ? null : cursor.getString(directorIndex));
                seriesResult.setGenre(cursor.isNull(genreIndex) ? null : cursor.getString(genreIndex));
                seriesResult.setReleaseDate(cursor.isNull(releaseDateIndex) ? null : cursor.getString(releaseDateIndex));
                // lastModified, rating, categoryId and episodeRunTime are read with getInt, so a
                // NULL in any of them becomes 0.
                seriesResult.setLastModified(cursor.getInt(lastModifiedIndex));
                seriesResult.setRating(cursor.getInt(ratingIndex));
                seriesResult.setCategoryId(cursor.getInt(categoryIdIndex));
                seriesResult.setYoutubeTrailer(cursor.isNull(youtubeTrailerIndex) ? null : cursor.getString(youtubeTrailerIndex));
                seriesResult.setEpisodeRunTime(cursor.getInt(episodeRunTimeIndex));
                arrayList.add(seriesResult);
            }
            return arrayList;
        } finally {
            cursor.close();
            // The query is released right after this single use, unlike the loaders that release
            // it in finalize.
            this.query.r();
        }
    }
}
