/*
 * A factory that builds either the movies view model or the series view model from seven injected
 * suppliers, chosen by an integer kind fixed at construction. Each get() call pulls every
 * dependency from its supplier, casts it to the type the chosen constructor expects and returns a
 * newly built view model. The two view models take their repositories in different orders, so the
 * same supplier fields carry different repositories depending on kind, and the caller must wire
 * them to match.
 */
package app.movies;

import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.HistoryRepository;
import app.repository.continuations.MovieRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.SeriesRepository;
import app.repository.continuations.WatchStatusRepository;

import app.series.SeriesViewModel;

import app.util.AppPreferences;

import zd.e0_2;

public final class MoviesViewModelProvider implements oa.c_2 {
    // 0 builds the movies view model, any other value the series view model
    public final int kind;
    public final ab.a_2 movieRepoProvider;
    public final ab.a_2 remoteRepoProvider;
    public final ab.a_2 favoriteRepoProvider;
    public final ab.a_2 watchStatusRepoProvider;
    public final ab.a_2 settingsProvider;
    public final ab.a_2 historyRepoProvider;
    public final ab.a_2 handlerProvider;

    @Override
    public final Object get() {
        // Calls get() on all seven suppliers on every invocation and constructs a new view model
        // each time; a supplier yielding the wrong type fails its cast with ClassCastException.
        switch (this.kind) {
            case 0:
                {
                    MovieRepository movieRepository = (MovieRepository) movieRepoProvider.get();
                    RemoteRepository remoteRepository = (RemoteRepository) remoteRepoProvider.get();
                    FavoriteRepository favoriteRepository = (FavoriteRepository) favoriteRepoProvider.get();
                    WatchStatusRepository watchStatusRepository = (WatchStatusRepository) watchStatusRepoProvider.get();
                    AppPreferences appPreferences = (AppPreferences) settingsProvider.get();
                    HistoryRepository historyRepository = (HistoryRepository) historyRepoProvider.get();
                    e0_2 eventHandler = (e0_2) handlerProvider.get();
                    // Argument order matches the MoviesViewModel constructor: movie, remote,
                    // favorite and watch-status repositories, then preferences, history repository
                    // and handler.
                    return new MoviesViewModel(movieRepository, remoteRepository, favoriteRepository, watchStatusRepository, appPreferences, historyRepository, eventHandler);
                }
            default:
                {
                    // the first four providers hold the series view model's dependencies in its own order
                    RemoteRepository remoteRepository = (RemoteRepository) movieRepoProvider.get();
                    SeriesRepository seriesRepository = (SeriesRepository) remoteRepoProvider.get();
                    WatchStatusRepository watchStatusRepository = (WatchStatusRepository) favoriteRepoProvider.get();
                    FavoriteRepository favoriteRepository = (FavoriteRepository) watchStatusRepoProvider.get();
                    AppPreferences appPreferences = (AppPreferences) settingsProvider.get();
                    HistoryRepository historyRepository = (HistoryRepository) historyRepoProvider.get();
                    e0_2 eventHandler = (e0_2) handlerProvider.get();
                    return new SeriesViewModel(remoteRepository, seriesRepository, watchStatusRepository, favoriteRepository, appPreferences, historyRepository, eventHandler);
                }
        }
    }

    /**
     * Stores the seven suppliers positionally. For a non-zero kind, the first four arguments must
     * be the remote, series, watch-status and favorite suppliers, not the repositories their field
     * names suggest.
     */
    public MoviesViewModelProvider(
            ab.a_2 daggerProvider,
            ab.a_2 daggerProvider2,
            ab.a_2 daggerProvider3,
            ab.a_2 daggerProvider4,
            ab.a_2 daggerProvider5,
            ab.a_2 daggerProvider6,
            ab.a_2 daggerProvider7,
            int i) {
        this.kind = i;
        this.movieRepoProvider = daggerProvider;
        this.remoteRepoProvider = daggerProvider2;
        this.favoriteRepoProvider = daggerProvider3;
        this.watchStatusRepoProvider = daggerProvider4;
        this.settingsProvider = daggerProvider5;
        this.historyRepoProvider = daggerProvider6;
        this.handlerProvider = daggerProvider7;
    }
}
