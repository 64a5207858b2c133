/*
 * A view model that only holds the AppPreferences it is constructed with and rejects null;
 * RemovePinDialog scopes its instance to the dialog itself.
 */
package ui.removepin;

import androidx.lifecycle.ViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppPreferences;

public final class SettingsViewModel extends ViewModel {
    @NotNull
    public final AppPreferences settings;

    public SettingsViewModel(@NotNull AppPreferences settings) {
        super();
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.settings = settings;
    }
}
