package app.repository.continuations

import com.google.gson.Gson
import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.ThemeManifest
import java.io.File

/**
 * Reads the manifest of a theme from its folder (filesDir/themes/<id>/manifest.json); a theme seen
 * for the first time gets a manifest with its name written there.
 */
fun loadThemeManifest(theme: AppTheme, folder: File): ThemeManifest {
    val file = File(folder, "manifest.json")
    val gson = Gson()
    if (!file.exists()) {
        // The folder is made first because writeText does not create missing folders.
        folder.mkdirs()
        // Starting from an empty object keeps the manifest's own shape. A null theme name is
        // written as an empty string.
        val manifest = gson.fromJson("{}", ThemeManifest::class.java)
        val json = gson.toJsonTree(manifest).asJsonObject
        json.addProperty("name", theme.name ?: "")
        file.writeText(json.toString())
    }
    return gson.fromJson(file.readText(), ThemeManifest::class.java)
}
