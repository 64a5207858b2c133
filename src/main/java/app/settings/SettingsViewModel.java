/*
 * Holds what a settings screen needs: an ApiConfig repository, a coroutine exception handler, and
 * the user LiveData taken from the app preferences at construction.
 */
package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.continuations.ApiConfig;
import app.util.AppPreferences;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SettingsViewModel extends ViewModel {
    @NotNull
    public final ApiConfig repository;
    @NotNull
    public final CoroutineExceptionHandler handler;
    @NotNull
    public final MutableLiveData liveUser;

    public SettingsViewModel(@NotNull ApiConfig repository, @NotNull AppPreferences settings, @NotNull CoroutineExceptionHandler handler) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(settings, "settings");
        // All three arguments are checked before any field is assigned.
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.repository = repository;
        this.handler = handler;
        // The preferences object itself is not stored, so every later read goes through
        // liveUser.
        liveUser = settings.liveUser;
    }
}
