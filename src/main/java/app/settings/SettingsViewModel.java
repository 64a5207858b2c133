package app.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.l0_2;

import app.repository.continuations.ApiConfig;
import app.util.AppPreferences;

import org.jetbrains.annotations.NotNull;

import rb.Intrinsics;

import zd.e0_2;

/**
 * Holds the repository and handler as given, but keeps only the live settings from AppPreferences.
 */
public final class SettingsViewModel extends ViewModel {
    @NotNull
    public final ApiConfig repository;
    @NotNull
    public final e0_2 handler;
    @NotNull
    public final l0_2 liveSettings;

    public SettingsViewModel(@NotNull ApiConfig repository, @NotNull AppPreferences settings, @NotNull e0_2 handler) {
        Intrinsics.f(repository, "repository");
        Intrinsics.f(settings, "settings");
        Intrinsics.f(handler, "handler");
        this.repository = repository;
        this.handler = handler;
        // The preferences object itself is not stored, so every later read goes through
        // liveSettings.
        liveSettings = settings.liveSettings;
    }
}
