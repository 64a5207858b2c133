package config;

import com.welbera.dataprovider.models.ThemeManifest;

import app.util.AppPreferences;

/** Holds the settings store and the default theme for the application (its configStore field). */
public final class ConfigStore {
    public final AppPreferences settings;
    public final ThemeManifest defaultTheme;

    /**
     * Both values are stored as given; neither is checked for null here.
     */
    public ConfigStore(AppPreferences settings, ThemeManifest defaultTheme) {
        this.settings = settings;
        this.defaultTheme = defaultTheme;
    }
}
