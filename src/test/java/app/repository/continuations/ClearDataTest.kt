package app.repository.continuations

import androidx.test.core.app.ApplicationProvider
import com.welbera.dataprovider.models.AccessToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Clearing the data (settings screen) wipes what the config download and the sync stored. */
@RunWith(RobolectricTestRunner::class)
class ClearDataTest {
    private lateinit var app: PortalApp

    @Before
    fun setUp() {
        app = PortalApp(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun clearDataRemovesThemesTablesAndEveryStoredSetting() = runBlocking {
        val repository = app.appRepository("app-1")
        // The config, the synced tables and a token are all stored first, so each check below sees
        // a real removal.
        repository.updateConfig()
        app.syncRepository().syncPlaylist()
        app.settings.store.entry(app.settings.tokenKey).put(AccessToken().apply { accessToken = "t"; tokenType = "Bearer" })

        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, ClearDataCoroutine(repository, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)

        // The downloaded theme folder is deleted as a whole.
        assertFalse(app.themesDir.exists())
        assertEquals(0, app.database.channelDao().getAllChannelIds()!!.size)
        assertNull(app.settings.getConfig())
        // The token entry reads back as null once every stored setting is wiped.
        assertNull(app.settings.store.entry(app.settings.tokenKey).read(AccessToken::class))
    }
}
