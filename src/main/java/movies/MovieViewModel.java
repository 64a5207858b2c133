package movies;

import androidx.lifecycle.ViewModel;

import app.repository.continuations.HistoryRepository;
import app.repository.continuations.MovieRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.WatchStatusRepository;

import app.util.AppPreferences;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The view model of a movie's playback (RepositoryFactory id 1): the movie, watch-status and
 * history repositories, the settings, and the handler its coroutines report failures to.
 */
public final class MovieViewModel extends ViewModel {
    public final MovieRepository movieRepository;
    public final AppPreferences settings;
    public final RemoteRepository remoteRepository;
    public final WatchStatusRepository watchStatusRepository;
    public final HistoryRepository historyRepository;
    public final CoroutineExceptionHandler handler;

    /**
     * Only stores its arguments, with no null checks. A null dependency shows up only when it is
     * first used.
     */
    public MovieViewModel(MovieRepository movieRepository, AppPreferences settings, RemoteRepository remoteRepository, WatchStatusRepository watchStatusRepository, HistoryRepository historyRepository, CoroutineExceptionHandler handler) {
        this.movieRepository = movieRepository;
        this.settings = settings;
        this.remoteRepository = remoteRepository;
        this.watchStatusRepository = watchStatusRepository;
        this.historyRepository = historyRepository;
        // The handler is kept as given, for the coroutines this view model runs.
        this.handler = handler;
    }
}
