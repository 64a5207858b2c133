/*
 * Holds state for the theme screen: the app repository, and a MutableLiveData of AppTheme lists
 * that the fragment observes. Preferences, favorites, the remote repository and the exception
 * handler are passed to BaseDetailsViewModel.
 */
package app.ui.theme;

import androidx.lifecycle.MutableLiveData;

import com.welbera.dataprovider.models.AppTheme;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.details.BaseDetailsViewModel;

import app.repository.continuations.AppRepository;
import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.RemoteRepository;

import app.util.AppPreferences;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ThemeViewModel extends BaseDetailsViewModel {
    @NotNull
    public final AppRepository repository;
    @NotNull
    public final MutableLiveData<List<AppTheme>> themes;

    public ThemeViewModel(@NotNull AppPreferences appPreferences, @NotNull AppRepository appRepository, @NotNull FavoriteRepository favoriteRepository, @NotNull RemoteRepository remoteRepository, @NotNull CoroutineExceptionHandler eventHandler) {
        // Passes 24 and the shared dependencies to the base constructor; the app repository is the
        // only dependency kept by this class.
        super(24, appPreferences, favoriteRepository, remoteRepository, eventHandler);
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(appRepository, "repository");
        Intrinsics.checkNotNullParameter(appPreferences, "settings");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(eventHandler, "handler");
        this.repository = appRepository;
        // Created without an initial value, so observers receive nothing until a list is set.
        this.themes = new MutableLiveData<>();
    }
}
