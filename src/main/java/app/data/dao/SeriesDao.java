package app.data.dao;

import com.welbera.dataprovider.models.Series;
import com.welbera.dataprovider.models.SeriesResult;

import f1.p3_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DAO for series rows; each suspending method takes a continuation as its final argument.
 */
public abstract class SeriesDao extends TransactionalDao<Series> {
    @Nullable
    public abstract Object deleteSeriesByIds(@NotNull List<Integer> ids, @NotNull ib.d_2<? super eb.p_2> continuation);

    @Nullable
    public abstract Object getSeriesById(int seriesId, @NotNull ib.d_2<? super SeriesResult> continuation);

    @Nullable
    public abstract Object getSeriesByQuery(@NotNull app.home.SeriesQuery query);

    @Nullable
    public abstract Object getSeriesIds(@NotNull ib.d_2<? super List<Integer>> continuation);

    /**
     * Returns a paging source for a raw query that the caller builds.
     */
    @NotNull
    public abstract p3_2 pagedSeries(@NotNull m1.a_2 query);
}
