package base;

import app.details.ThemedViewModel;
import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.RemoteRepository;
import app.util.AppPreferences;

import kotlinx.coroutines.CoroutineExceptionHandler;

/** The view model of the content lists (the channel grid): a ThemedViewModel, built with the same mask constructor. */
public abstract class BaseContentViewModel extends ThemedViewModel {
    /**
     * Forwards every argument unchanged to ThemedViewModel; the mask's meaning is decided there.
     */
    public BaseContentViewModel(int mask, AppPreferences appPreferences, FavoriteRepository favoriteRepository, RemoteRepository remoteRepository, CoroutineExceptionHandler handler) {
        super(mask, appPreferences, favoriteRepository, remoteRepository, handler);
    }
}
