package app.repository.continuations

import androidx.test.core.app.ApplicationProvider
import com.welbera.dataprovider.models.Category
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sync the main screen starts fills the database from the portal stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlaylistSyncTest {
    private lateinit var app: PortalApp

    @Before
    fun setUp() {
        app = PortalApp(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = app.close()

    @Suppress("UNCHECKED_CAST")
    private suspend fun categories(type: String) =
        app.database.categoryDao().observeCategoriesByType(type).first() as List<Category>

    @Test
    fun syncStoresCategoriesChannelsMoviesSeriesAndTheGuide() = runBlocking {
        val repository = app.syncRepository()

        // A full sync both returns COMPLETE and leaves the state at COMPLETED.
        assertEquals(SyncRepository.SyncResult.COMPLETE, repository.syncPlaylist())
        assertEquals(SyncRepository.SyncState.COMPLETED, repository.state.value)

        val db = app.database
        assertEquals(listOf("News", "Sports", "Kids"), categories("live").map { it.categoryName })
        assertEquals(listOf("Action", "Comedy"), categories("movie").map { it.categoryName })
        assertEquals(listOf("Drama", "Documentary"), categories("series").map { it.categoryName })
        // Sets are compared because the DAOs promise no order.
        assertEquals(setOf(101, 102, 103, 104), db.channelDao().getAllChannelIds()!!.toSet())
        assertEquals(setOf(201, 202, 203), db.movieDao().getAllMovieIds()!!.toSet())
        assertEquals(setOf(301, 302), db.seriesDao().getSeriesIds()!!.toSet())
        // a day of programmes, one an hour, for each of the four channels
        assertEquals(96, db.programDao().getPrograms())
        assertEquals("Little Tales", db.channelDao().getChannel(104)!!.name)
    }

    @Test
    fun aLockedCategoryStaysLockedAfterTheNextSync() = runBlocking {
        val repository = app.syncRepository()
        repository.syncPlaylist()
        val news = categories("live").first { it.categoryId == 1 }
        // The lock is stored locally only; the portal knows nothing of it.
        news.setLocked(true)
        app.database.categoryDao().upsertCategory(news)

        assertEquals(SyncRepository.SyncResult.COMPLETE, repository.syncPlaylist())

        // The next sync replaces the categories' data but keeps the lock.
        assertTrue(categories("live").first { it.categoryId == 1 }.isLocked)
        // The other two live categories stay unlocked.
        assertEquals(listOf(false, false), categories("live").filter { it.categoryId != 1 }.map { it.isLocked })
    }

    @Test
    fun aFailedGuideDownloadGivesAPartialSyncWithTheRestStored() = runBlocking {
        // Only the guide URL points at a missing path, so every other download still succeeds.
        val repository = app.syncRepository(app.server.baseUrl() + "no-such-guide")

        assertEquals(SyncRepository.SyncResult.PARTIAL, repository.syncPlaylist())
        assertEquals(SyncRepository.SyncState.COMPLETED_WITH_ERROR, repository.state.value)
        // The failed guide stores no programmes at all.
        assertEquals(0, app.database.programDao().getPrograms())
        // Movies from the same sync are still stored.
        assertEquals(setOf(201, 202, 203), app.database.movieDao().getAllMovieIds()!!.toSet())
    }
}
