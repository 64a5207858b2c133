package app.data.dao;

import com.welbera.dataprovider.models.Series;

import org.jetbrains.annotations.NotNull;

/**
 * Updates every Series column; slot 15 is the WHERE key.
 */
public final class SeriesUpdateAdapter extends h1.k_2<Series> {
    public SeriesUpdateAdapter(h1.u_2 database) {
        super(database);
    }

    @Override
    public final void bind(@NotNull m1.f_2 statement, Series series) {
        Series series2 = series;
        // Slots 1 to 14 follow the SET order in createQuery.
        statement.t(1, series2.getNum());
        if (series2.getName() == null) {
            statement.S(2);
        } else {
            statement.k(2, series2.getName());
        }
        statement.t(3, series2.getSeriesId());
        if (series2.getCover() == null) {
            statement.S(4);
        } else {
            statement.k(4, series2.getCover());
        }
        if (series2.getPlot() == null) {
            statement.S(5);
        } else {
            statement.k(5, series2.getPlot());
        }
        if (series2.getCast() == null) {
            statement.S(6);
        } else {
            statement.k(6, series2.getCast());
        }
        if (series2.getDirector() == null) {
            statement.S(7);
        } else {
            statement.k(7, series2.getDirector());
        }
        if (series2.getGenre() == null) {
            statement.S(8);
        } else {
            statement.k(8, series2.getGenre());
        }
        if (series2.getReleaseDate() == null) {
            statement.S(9);
        } else {
            statement.k(9, series2.getReleaseDate());
        }
        statement.t(10, series2.getLastModified());
        statement.t(11, series2.getRating());
        statement.t(12, series2.getCategoryId());
        if (series2.getYoutubeTrailer() == null) {
            statement.S(13);
        } else {
            statement.k(13, series2.getYoutubeTrailer());
        }
        statement.t(14, series2.getEpisodeRunTime());
        // The same seriesId is bound in slot 3 and in slot 15, so the row is matched by its own
        // id.
        statement.t(15, series2.getSeriesId());
    }

    @Override
    @NotNull
    public final String createQuery() {
        // ABORT cancels this statement if it violates a constraint.
        return "UPDATE OR ABORT `Series` SET `num` = ?,`name` = ?,`seriesId` = ?,`cover` = ?,`plot` = ?,`cast` = ?,`director` = ?,`genre` = ?,`releaseDate` = ?,`lastModified` = ?,`rating` = ?,`categoryId` = ?,`youtubeTrailer` = ?,`episodeRunTime` = ? WHERE `seriesId` = ?";
    }
}
