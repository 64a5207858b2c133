package app.data.dao;

import com.welbera.dataprovider.models.Series;

import org.jetbrains.annotations.NotNull;

/**
 * Deletes a series by its seriesId alone.
 */
public final class SeriesDeleteAdapter extends h1.k_2<Series> {
    public SeriesDeleteAdapter(h1.u_2 database) {
        super(database);
    }

    @Override
    public final void bind(@NotNull m1.f_2 statement, Series series) {
        statement.t(1, series.getSeriesId());
    }

    @Override
    @NotNull
    public final String createQuery() {
        // Rows that refer to this series in other tables are not removed here.
        return "DELETE FROM `Series` WHERE `seriesId` = ?";
    }
}
