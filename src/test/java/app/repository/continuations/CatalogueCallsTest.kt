package app.repository.continuations

import androidx.test.core.app.ApplicationProvider
import com.welbera.dataprovider.models.AppItem
import com.welbera.dataprovider.models.Section
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** Movie and series details, seasons, episodes, catch-ups, home sections, apps, themes and sports. */
@RunWith(RobolectricTestRunner::class)
class CatalogueCallsTest {
    private lateinit var app: PortalApp

    @Before
    fun setUp() {
        app = PortalApp(ApplicationProvider.getApplicationContext())
    }

    @After
    fun tearDown() = app.close()

    @Test
    fun catalogueCallsAnswerWithThePortalsData() = runBlocking {
        // Sync first: later calls, such as the events' channels, read what the sync stored.
        app.syncRepository().syncPlaylist()
        val remote = app.remoteRepository()
        val home = app.appRepository("app-1")

        assertEquals("The Long Chase", movieInfoCoroutine(remote, 201)!!.name)
        assertTrue(seriesInfoCoroutine(remote, 301) != null)
        assertEquals(2, SeasonsCoroutine(remote, 301).size)
        val episodes = EpisodesCoroutine(remote, 301, 1)
        assertEquals(listOf("The Lamp", "The Storm"), episodes.map { it.title })
        // Every episode carries the id of the series it was asked for.
        assertEquals(listOf(301, 301), episodes.map { it.seriesId })
        // Catch-ups come keyed by day string; that day holds two for channel 101.
        assertEquals(2, CatchupsCoroutine(remote, 101)["2026-01-10"]!!.size)

        @Suppress("UNCHECKED_CAST")
        val sections = home.getSections() as app.core.Result<List<Section>>
        // Sections keep the portal's order, which is not alphabetical.
        assertEquals(listOf("Recent Movies", "News", "Featured", "Continue Watching", "Recent Shows", "Comedy", "Documentaries"),
            sections.data!!.map { it.title })
        @Suppress("UNCHECKED_CAST")
        val items = home.getSectionItems(3) as app.core.Result<List<*>>
        assertEquals(4, items.data!!.size)
        @Suppress("UNCHECKED_CAST")
        val weather = home.getAppInfo(5) as app.core.Result<AppItem>
        assertEquals("Weather", weather.data!!.name)
        assertEquals(listOf("Ocean", "Forest"), home.themes().data!!.map { it.name })
        // Theme id 4 is the second theme in the list.
        assertEquals("Forest", ThemeInfoContinuation(home, 4).data!!.name)
        @Suppress("UNCHECKED_CAST")
        val apps = AppsContinuation(home) as app.core.Result<List<AppItem>>
        assertEquals(listOf("Weather", "Radio"), apps.data!!.map { it.name })

        assertEquals(listOf("Football", "Tennis"), remote.eventCategories().map { it.name })
        assertEquals(2, remote.getEventDates(0).size)
        // today's two events, earliest first, each with its channel from the database
        val today = remote.getEventsOnDate(Date(), 0)
        assertEquals(listOf("Harbour News", "Field Sports"), today.map { it.channel.name })
        // The earlier event comes first.
        assertTrue(today[0].startTime.before(today[1].startTime))
    }
}
