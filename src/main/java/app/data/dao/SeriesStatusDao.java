/*
 * Declares two suspend lookups on top of TransactionalDao<SeriesStatus>: a list of statuses
 * fetched with a long time argument, and a single status found by series id.
 */
package app.data.dao;

import com.welbera.dataprovider.models.SeriesStatus;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SeriesStatusDao extends TransactionalDao<SeriesStatus>
{

    public abstract @Nullable
    Object getSeriesStatuses(long time,@NotNull kotlin.coroutines.Continuation<? super java.util.List<SeriesStatus>> $completion);

    public abstract @Nullable
    Object findSeriesStatus(int seriesId,@NotNull kotlin.coroutines.Continuation<? super SeriesStatus> $completion);
}
