package app.pin;

import androidx.lifecycle.z0_2;

import org.jetbrains.annotations.NotNull;

import rb.l_2;

import app.util.AppPreferences;

/**
 * View model for the PIN dialog; it holds only the preferences.
 */
public final class PinViewModel extends z0_2 {
    @NotNull
    public final AppPreferences settings;

    public PinViewModel(@NotNull AppPreferences appPreferences) {
        // Checked before super so a null fails with the parameter name.
        l_2.f(appPreferences, "settings");
        super();
        this.settings = appPreferences;
    }
}
