package app.details;

import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.HistoryRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.WatchStatusRepository;

import app.util.AppPreferences;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The view model of the content screens (themes and the like): a ThemedViewModel, built the same
 * ways.
 */
public abstract class BaseDetailsViewModel extends ThemedViewModel {
    /**
     * Passes everything unchanged to the ThemedViewModel constructor of the same shape.
     */
    public BaseDetailsViewModel(int mask, AppPreferences appPreferences, FavoriteRepository favoriteRepository, RemoteRepository remoteRepository, CoroutineExceptionHandler handler) {
        super(mask, appPreferences, favoriteRepository, remoteRepository, handler);
    }

    /**
     * The other shape: no mask, but with the history and watch-status repositories.
     */
    public BaseDetailsViewModel(AppPreferences appPreferences, FavoriteRepository favoriteRepository, HistoryRepository historyRepository, RemoteRepository remoteRepository, WatchStatusRepository watchStatusRepository, CoroutineExceptionHandler handler) {
        super(appPreferences, favoriteRepository, historyRepository, remoteRepository, watchStatusRepository, handler);
    }
}
