/*
 * The series DAO contract, built on TransactionalDao. The suspending calls delete series by an id
 * list, look one up by seriesId as a SeriesResult, list recent shows and fetch every series id.
 * pagedSeries wraps a query supplied by the caller in a PagingSource.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Series;
import com.welbera.dataprovider.models.SeriesResult;

import androidx.paging.PagingSource;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SeriesDao extends TransactionalDao<Series> {
    @Nullable
    public abstract Object deleteSeriesByIds(@NotNull List<Integer> ids, @NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    @Nullable
    public abstract Object findSeriesById(int seriesId, @NotNull kotlin.coroutines.Continuation<? super SeriesResult> continuation);

    @Nullable
    public abstract Object recentShows(@NotNull kotlin.coroutines.Continuation<? super List<SeriesResult>> continuation);

    @Nullable
    public abstract Object getSeriesIds(@NotNull kotlin.coroutines.Continuation<? super List<Integer>> continuation);

    @NotNull
    public abstract PagingSource pagedSeries(@NotNull androidx.sqlite.db.SimpleSQLiteQuery query);
}
