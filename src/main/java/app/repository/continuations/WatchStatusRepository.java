/*
 * Holds the movie and series watch-status DAOs in one object, so a single injected dependency
 * gives callers both. A null DAO is rejected, and each check names its own field.
 */
package app.repository.continuations;

import app.data.dao.MovieStatusBaseDao;
import app.data.dao.SeriesStatusDao;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class WatchStatusRepository {
    @NotNull
    public final MovieStatusBaseDao movieStatusDao;
    @NotNull
    public final SeriesStatusDao seriesStatusDao;

    public WatchStatusRepository(@NotNull MovieStatusBaseDao movieStatusBaseDao, @NotNull SeriesStatusDao seriesStatusDao) {
        Intrinsics.checkNotNullParameter(movieStatusBaseDao, "movieStatusDao");
        Intrinsics.checkNotNullParameter(seriesStatusDao, "seriesStatusDao");
        this.movieStatusDao = movieStatusBaseDao;
        this.seriesStatusDao = seriesStatusDao;
    }
}
