/*
 * Rewrites every column of an existing Series row, found by seriesId. UPDATE OR ABORT stops the
 * statement if it violates a constraint. bind fills slots 1 to 14 with the new values in SET
 * order, then slot 15 with the WHERE key. String fields bind NULL when absent, and numeric fields
 * are always bound.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Series;

import org.jetbrains.annotations.NotNull;

public final class SeriesUpdateAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Series> {
    public SeriesUpdateAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NotNull androidx.sqlite.db.SupportSQLiteStatement statement, Series series) {
        Series series2 = series;
        // Slots 1 to 14 follow the same column order as SeriesInsertAdapter, so a new column must
        // be added to both bind methods and both queries in step.
        statement.bindLong(1, series2.getNum());
        if (series2.getName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, series2.getName());
        }
        // seriesId is also in the SET list, with the same value the WHERE clause matches, so the
        // key never actually changes.
        statement.bindLong(3, series2.getSeriesId());
        if (series2.getCover() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, series2.getCover());
        }
        if (series2.getPlot() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, series2.getPlot());
        }
        if (series2.getCast() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, series2.getCast());
        }
        if (series2.getDirector() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, series2.getDirector());
        }
        if (series2.getGenre() == null) {
            statement.bindNull(8);
        } else {
            statement.bindString(8, series2.getGenre());
        }
        // releaseDate is stored as text and binds NULL when absent, like the other string fields.
        if (series2.getReleaseDate() == null) {
            statement.bindNull(9);
        } else {
            statement.bindString(9, series2.getReleaseDate());
        }
        // lastModified, rating and categoryId are bound as longs and are never NULL.
        statement.bindLong(10, series2.getLastModified());
        statement.bindLong(11, series2.getRating());
        statement.bindLong(12, series2.getCategoryId());
        if (series2.getYoutubeTrailer() == null) {
            statement.bindNull(13);
        } else {
            statement.bindString(13, series2.getYoutubeTrailer());
        }
        statement.bindLong(14, series2.getEpisodeRunTime());
        // Slot 15 is the WHERE key and reuses getSeriesId(). A Series whose id is not stored yet
        // updates zero rows; no row is inserted.
        statement.bindLong(15, series2.getSeriesId());
    }

    @Override
    @NotNull
    public final String createQuery() {
        return "UPDATE OR ABORT `Series` SET `num` = ?,`name` = ?,`seriesId` = ?,`cover` = ?,`plot` = ?,`cast` = ?,`director` = ?,`genre` = ?,`releaseDate` = ?,`lastModified` = ?,`rating` = ?,`categoryId` = ?,`youtubeTrailer` = ?,`episodeRunTime` = ? WHERE `seriesId` = ?";
    }
}
