package app.data.dao;

import com.welbera.dataprovider.models.MovieStatus;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Watch status of movies (table MovieStatus, one row per movieId); implemented by MovieStatusDao.
 */
public abstract class MovieStatusBaseDao {
    /** Inserts or replaces the status of one movie; gives the row id. */
    public abstract Object insert(MovieStatus status, Continuation<? super Long> continuation);

    /**
     * Stores every status in the list, one row per movieId as for insert, and completes with Unit
     * when all are written.
     */
    public abstract Object insertAll(List<MovieStatus> statuses, Continuation<? super Unit> continuation);

    /** The status of one movie, or null. */
    public abstract Object getMovieStatus(int movieId, Continuation<? super MovieStatus> continuation);

    /** Statuses changed strictly after the given time (milliseconds), for the server sync. */
    public abstract Object getMovieStatusesUpdatedAfter(long time, Continuation<? super List<MovieStatus>> continuation);
}
