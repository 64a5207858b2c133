package app.repository.continuations

import androidx.test.core.app.ApplicationProvider
import com.welbera.dataprovider.models.ThemeManifest
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The start screen's config download stores the config and the theme manifest. */
@RunWith(RobolectricTestRunner::class)
class ConfigDownloadTest {
    private lateinit var app: PortalApp

    @Before
    fun setUp() {
        app = PortalApp(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun updateConfigStoresTheConfigAndTheThemeManifest() = runBlocking {
        val config = app.appRepository("app-1").updateConfig()!!

        // The config is returned, and it names theme 3.
        assertEquals(7, config.id)
        assertEquals(3, config.themeId)
        // The same config is also stored in settings.
        assertEquals(7, app.settings.getConfig().id)
        // The manifest goes under the theme id's folder: theme 3 gives themesDir/3/manifest.json.
        assertTrue(File(app.themesDir, "3/manifest.json").isFile)
        val manifest = app.settings.store.entry(app.settings.themeKey).read(ThemeManifest::class)!!
        assertEquals("Ocean", manifest.name)
    }
}
