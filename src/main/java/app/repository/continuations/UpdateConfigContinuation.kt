/*
 * Fetches the app config and saves it when nothing is saved yet or any compared field differs.
 * When the theme changed, it loads that theme's manifest from its folder under themesDir on the IO
 * dispatcher and stores it under themeKey. It returns the saved config after a successful response
 * with a body, and null otherwise.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.UserConfig
import java.io.File
import config.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AppRepository.updateConfig(): UserConfig? {
    val response  = api.getAppConfig(appId)
    if (response.isSuccessful && response.data != null) {
        val config = settings.getConfig()
        val newConfig = response.data?.config!!
        // With no saved config, a theme id of -1 means no manifest is loaded and themeKey is left
        // untouched; only the config is saved.
        if (config == null) {
            if (newConfig.themeId != -1) {
                val theme = AppTheme(newConfig.themeId, newConfig.themeName)
                val folder = File(themesDir, "${newConfig.themeId}/")
                val manifest = withContext(Dispatchers.IO) {
                    loadThemeManifest(theme, folder)
                }
                AppLog.setValue(settings.store.entry(settings.themeKey), manifest)
            }
            settings.saveConfig(newConfig)
        } else
        if (    config.id != newConfig.id ||
                config.themeId != newConfig.themeId ||
                config.themeId == -1 ||
                config.host != newConfig.host ||
                config.username != newConfig.username ||
                config.password != newConfig.password ||
                config.port != newConfig.port ||
                config.themeName != newConfig.themeName
        ) {
            // The manifest is reloaded only when the theme id changed or the saved one is -1. A
            // changed host, port or credentials alone just resaves the config, and a saved themeId
            // of -1 always forces a resave.
            if (newConfig.themeId != config.themeId ||
                config.themeId == -1
            ) {
                if (newConfig.themeId == -1) // no theme
                    AppLog.setValue(settings.store.entry(settings.themeKey), null)
                else {
                    val theme = AppTheme(newConfig.themeId, newConfig.themeName)
                    val folder = File(themesDir, "${newConfig.themeId}/")
                    val manifest = withContext(Dispatchers.IO) {
                        loadThemeManifest(theme, folder)
                    }
                    AppLog.setValue(settings.store.entry(settings.themeKey), manifest)
                }
            }
            settings.saveConfig(newConfig)
        }
        return settings.getConfig()
    }
    return null
}
