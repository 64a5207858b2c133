package base;

import app.details.BaseDetailsViewModel;

import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.RemoteRepository;

import app.util.AppPreferences;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The view model of the settings screens: the content screens' view model (same constructor), with
 * the parental-lock check the settings rows and PIN dialogs use.
 */
public abstract class BaseViewModel extends BaseDetailsViewModel {
    public BaseViewModel(int mask, AppPreferences appPreferences, FavoriteRepository favoriteRepository, RemoteRepository remoteRepository, CoroutineExceptionHandler handler) {
        super(mask, appPreferences, favoriteRepository, remoteRepository, handler);
    }

    /** True when a parental PIN is set. */
    public final boolean isParentalLockEnabled() {
        return settings != null && settings.isParentalLocked();
    }
}
