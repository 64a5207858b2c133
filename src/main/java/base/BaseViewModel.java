package base;

import app.details.BaseDetailsViewModel;

import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.RemoteRepository;

import app.util.AppPreferences;
import app.util.SingleEventLiveData;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * The view model of the settings screens: the content screens' view model (same constructor), with
 * the parental-lock check the settings rows and PIN dialogs use.
 */
public abstract class BaseViewModel extends BaseDetailsViewModel {
    public BaseViewModel(int mask, AppPreferences appPreferences, FavoriteRepository favoriteRepository, RemoteRepository remoteRepository, CoroutineExceptionHandler handler) {
        super(mask, appPreferences, favoriteRepository, remoteRepository, handler);
    }

    /** TRUE asks the settings screen to rebuild its rows (after the parental PIN changed). */
    public final SingleEventLiveData<Boolean> refreshEvent = new SingleEventLiveData<>();

    /** An event that relaunches the hosting activity, so the screen is rebuilt with new settings. */
    public final SingleEventLiveData<Boolean> restartEvent = new SingleEventLiveData<>();

    /** True when a parental PIN is set. */
    public final boolean isParentalLockEnabled() {
        return settings != null && settings.isParentalLocked();
    }
}
