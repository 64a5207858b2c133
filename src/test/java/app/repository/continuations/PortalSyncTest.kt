package app.repository.continuations

import androidx.test.core.app.ApplicationProvider
import com.welbera.dataprovider.models.Favorite
import com.welbera.dataprovider.models.MovieStatus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Favourites and watch status go to the portal and come back into an emptied database. */
@RunWith(RobolectricTestRunner::class)
class PortalSyncTest {
    private lateinit var app: PortalApp

    @Before
    fun setUp() {
        app = PortalApp(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun favouritesAndWatchStatusAreSentAndServedBack() = runBlocking {
        val remote = app.remoteRepository()
        val db = app.database
        db.favoriteDao().insert(Favorite("series", 302, 1, 0))
        db.movieStatusDao().insert(MovieStatus(202).apply { status = "watching"; position = 1234L; createdAt = Date(); updatedAt = Date() })

        assertTrue(syncFavoritesBody(remote))
        assertTrue(syncWatchStatusBody(remote))
        assertTrue(app.server.favorites().any { it.get("type").asString == "series" && it.get("reference").asInt == 302 })
        assertTrue(app.server.movieStatuses().any { it.get("movie_id").asInt == 202 })

        // Room refuses clearAllTables on the main thread, and under Robolectric the test thread is
        // the main thread, so it runs on Dispatchers.IO.
        withContext(Dispatchers.IO) { db.clearAllTables() }
        assertTrue(syncFavoritesBody(remote))
        assertTrue(syncWatchStatusBody(remote))
        assertTrue(db.favoriteDao().isFavorite("series", 302) == true)
        // Position 1234 was set before the wipe, so it proves the status came back from the portal
        // and is not a default.
        assertEquals(1234L, db.movieStatusDao().getMovieStatus(202)!!.position)
    }
}
