package app.data.dao;

import com.welbera.dataprovider.models.Movie;
import com.welbera.dataprovider.models.MovieResult;

import androidx.paging.PagingSource;


import androidx.sqlite.db.SimpleSQLiteQuery;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Movie queries, all asynchronous, where each result or unit is delivered through the trailing
 * continuation.
 */
public abstract class MovieDao extends TransactionalDao<Movie>
{

    public abstract @Nullable
    Object recentMovies(@NotNull kotlin.coroutines.Continuation<? super List<MovieResult>> $completion);

    /**
     * The caller supplies the raw query, so the paging source works with whatever filter or order
     * that query sets.
     */
    @NotNull
    public abstract PagingSource createMoviesPagingSource(@NotNull SimpleSQLiteQuery query);

    public abstract @Nullable
    Object getAllMovieIds(@NotNull kotlin.coroutines.Continuation<? super java.util.List<Integer>> $completion);

    public abstract @Nullable
    Object findMovieById(int streamId,@NotNull kotlin.coroutines.Continuation<? super MovieResult> $completion);

    /**
     * Deletes movies by their stream ids, and an id that is not found is simply not deleted.
     */
    public abstract @Nullable
    Object deleteMovies(@NotNull java.util.List<Integer> streamIds,@NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);
}
