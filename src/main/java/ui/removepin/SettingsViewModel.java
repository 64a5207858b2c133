package ui.removepin;

import androidx.lifecycle.z0_2;

import org.jetbrains.annotations.NotNull;

import rb.l_2;

import app.util.AppPreferences;

public final class SettingsViewModel extends z0_2 {
    @NotNull
    public final AppPreferences settings;

    public SettingsViewModel(@NotNull AppPreferences settings) {
        super();
        l_2.f(settings, "settings");
        this.settings = settings;
    }
}
