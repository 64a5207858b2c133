package app.details;

import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.RemoteRepository;

import app.util.AppPreferences;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The view model of the content screens (themes and the like): a ThemedViewModel, built the same
 * way, with no history or watch-status repository.
 */
public abstract class BaseDetailsViewModel extends ThemedViewModel {
    public BaseDetailsViewModel(int mask, AppPreferences appPreferences, FavoriteRepository favoriteRepository, RemoteRepository remoteRepository, CoroutineExceptionHandler handler) {
        super(mask, appPreferences, favoriteRepository, remoteRepository, handler);
    }
}
