/*
 * Deletes a Series row by seriesId alone. bind reads no other field of the entity, so two Series
 * objects with the same seriesId delete the same row.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Series;

import org.jetbrains.annotations.NotNull;

public final class SeriesDeleteAdapter extends androidx.room.EntityDeletionOrUpdateAdapter<Series> {
    public SeriesDeleteAdapter(androidx.room.RoomDatabase database) {
        super(database);
    }

    @Override
    public final void bind(@NotNull androidx.sqlite.db.SupportSQLiteStatement statement, Series series) {
        // The single placeholder is filled from getSeriesId().
        statement.bindLong(1, series.getSeriesId());
    }

    @Override
    @NotNull
    public final String createQuery() {
        return "DELETE FROM `Series` WHERE `seriesId` = ?";
    }
}
