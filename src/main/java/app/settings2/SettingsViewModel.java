/*
 * View model for the settings screen. It hands the preferences, favorites, remote repository and
 * exception handler to BaseViewModel and keeps the preferences and app repository for its own use.
 * It writes the guide text size to the preference store, reports whether a playlist URL is set,
 * and exposes two single-event live data for error and loading state.
 */
package app.settings2;

import androidx.fragment.app.TextSizeUtility;

import base.BaseViewModel;

import config.AppSettings;
import config.AppLog;

import org.jetbrains.annotations.NotNull;

import app.repository.continuations.AppRepository;
import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.RemoteRepository;

import app.util.AppPreferences;
import app.util.SingleEventLiveData;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SettingsViewModel extends BaseViewModel {

    @NotNull
    public final AppRepository appRepository;

    @NotNull
    public final SingleEventLiveData<Boolean> errorState;

    @NotNull
    public final SingleEventLiveData<Boolean> loadingState;

    @NotNull
    public final AppPreferences settings;

    public SettingsViewModel(@NotNull AppPreferences settings, @NotNull AppRepository appRepository,
            @NotNull FavoriteRepository favoriteRepository, @NotNull RemoteRepository repository,
            @NotNull CoroutineExceptionHandler handler) {
        // appRepository is not passed to the base class, while favoriteRepository and repository
        // are kept only there.
        super(24, settings, favoriteRepository, repository, handler);
        this.settings = settings;
        this.appRepository = appRepository;
        // Both start with no value, so observers see nothing until one is posted.
        this.errorState = new SingleEventLiveData<>();
        this.loadingState = new SingleEventLiveData<>();
    }

    public final void setGuideTextSize(int size) {
        AppSettings settings = this.settings;
        // The size is passed through TextSizeUtility.nameOf before storing, so the stored value is whatever that
        // conversion yields, not the raw int.
        AppLog.put(settings.store.entry("guide_text_size"), TextSizeUtility.nameOf(size));
    }

    public final boolean hasPlaylistUrl() {
        // True when the stored playlist URL is not blank.
        return !kotlin.text.StringsKt.isBlank(settings.getPlaylistUrl());
    }
}
