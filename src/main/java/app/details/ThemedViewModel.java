/*
 * Adds favorite-state and loading LiveData to DetailsViewModel and keeps the optional settings for
 * callers such as ThemeManifestHandler. The second constructor passes every repository to the
 * superclass; the first takes a bit mask in front and fills the rest with nulls.
 */
package app.details;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.HistoryRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.WatchStatusRepository;

import app.util.AppPreferences;

import app.details2.DetailsViewModel;

public abstract class ThemedViewModel extends DetailsViewModel {
    @NotNull
    public final MutableLiveData<Boolean> favoriteState;
    @Nullable
    public final AppPreferences settings;
    /** True while a list of the screen is loading. */
    @NotNull
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();

    /**
     * Bit 32 of mask drops appPreferences, and the history and watch-status repositories are
     * always null here; e.g. mask 32 leaves settings null.
     */
    public ThemedViewModel(int mask, AppPreferences appPreferences, FavoriteRepository favoriteRepository, RemoteRepository remoteRepository, CoroutineExceptionHandler handler) {
        this((mask & 32) != 0 ? null : appPreferences, favoriteRepository, null, remoteRepository, null, handler);
    }

    public ThemedViewModel(@Nullable AppPreferences appPreferences, @NotNull FavoriteRepository favoriteRepository, @Nullable HistoryRepository historyRepository, @NotNull RemoteRepository remoteRepository, @Nullable WatchStatusRepository watchStatusRepository, @NotNull CoroutineExceptionHandler handler) {
        super(appPreferences, favoriteRepository, historyRepository, remoteRepository, watchStatusRepository, handler);
        // These checks run only after the superclass constructor has already received the same
        // arguments.
        Intrinsics.checkNotNullParameter(remoteRepository, "repository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(handler, "handler");

        // May be null, in which case ThemeManifestHandler skips saving the theme.
        this.settings = appPreferences;
        this.favoriteState = new MutableLiveData<>();
    }
}
