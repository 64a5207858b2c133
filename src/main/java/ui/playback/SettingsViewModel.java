/*
 * Keeps the AppPreferences passed to its constructor in a public final field that cannot be
 * reassigned afterwards.
 */
package ui.playback;

import androidx.lifecycle.ViewModel;

import app.util.AppPreferences;

import org.jetbrains.annotations.NotNull;

public final class SettingsViewModel extends ViewModel {
    @NotNull
    public final AppPreferences settings;

    public SettingsViewModel(@NotNull AppPreferences settings) {
        super();
        this.settings = settings;
    }
}
