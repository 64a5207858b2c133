package com.welbera.dataprovider.local

import androidx.paging.PagingSource
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.welbera.dataprovider.models.Category
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.Favorite
import com.welbera.dataprovider.models.FavoriteWithData
import com.welbera.dataprovider.models.History
import com.welbera.dataprovider.models.Movie
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.MovieStatus
import com.welbera.dataprovider.models.Program
import com.welbera.dataprovider.models.Reminder
import com.welbera.dataprovider.models.Series
import com.welbera.dataprovider.models.SeriesResult
import com.welbera.dataprovider.models.SeriesStatus
import com.welbera.dataprovider.models.SortOrder
import com.welbera.androidiptv.app.IPTVApplication
import app.repository.continuations.SeriesRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Date

/** The app's local database, built as the app builds it, stores and reads back what the screens need. */
@RunWith(RobolectricTestRunner::class)
class DPDatabaseTest {
    private lateinit var db: DPDatabase

    @Before
    fun open() {
        // Robolectric runs the test on the main thread, and Room refuses queries there unless
        // allowMainThreadQueries is set, which the blocking DAO calls below need.
        db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), DPDatabase::class.java, "dp-test.db")
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    /**
     * Only the first page is read: the refresh asks for 100 rows, so a longer result is cut short,
     * and an error or invalid result fails the cast to Page.
     */
    private fun <T : Any> PagingSource<Int, T>.rows(): List<T> = runBlocking {
        (load(PagingSource.LoadParams.Refresh(null, 100, false)) as PagingSource.LoadResult.Page).data
    }

    /**
     * The element type is not checked here, so a wrong T fails only where an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Flow<*>.now(): List<T> = runBlocking { first() as List<T> }

    /**
     * num follows streamId and tvArchive is always 1, so test channels differ only in name,
     * category and EPG id.
     */
    private fun channel(id: Int, name: String, category: Long, epg: String? = null) = Channel().apply {
        streamId = id; num = id; this.name = name; categoryId = category; epgChannelId = epg; tvArchive = 1
    }

    /**
     * added follows the id, so a higher id is the more recently added movie.
     */
    private fun movie(id: Int, name: String, category: Int) = Movie().apply {
        streamId = id; num = id; this.name = name; categoryId = category; added = id.toLong()
    }

    private fun series(id: Int, name: String, category: Int) = Series().apply {
        seriesId = id; num = id; this.name = name; categoryId = category; lastModified = id
    }

    /**
     * Every status belongs to series 200 unless the caller sets seriesId afterwards.
     */
    private fun episodeStatus(episode: Int, watch: String, at: Long, updated: Long) = SeriesStatus().apply {
        seriesId = 200; episodeId = episode; status = watch; position = at; updatedAt = Date(updated)
    }

    /**
     * The last argument locks a category: Adult is inserted locked, News and Films unlocked.
     */
    private fun categories() = runBlocking {
        db.categoryDao().insertAll(listOf(
            Category(1, 0, 1, "News", "live", false), Category(2, 0, 2, "Adult", "live", true),
            Category(3, 0, 1, "Films", "movie", false)))
    }

    @Test
    fun catalogueStoresCategoriesChannelsProgrammesMoviesAndSeriesWithStatus() = runBlocking<Unit> {
        categories()
        val categoryDao = db.categoryDao()
        assertEquals(listOf("News", "Adult"), categoryDao.observeCategoriesByType("live").now<Category>().map { it.categoryName })
        // observeCategoriesByType lists locked categories too, while observeCategoriesByName
        // leaves the locked Adult out.
        assertEquals(listOf("News"), categoryDao.observeCategoriesByName("live").now<Category>().map { it.categoryName })

        val channels = db.channelDao()
        channels.insertAll(listOf(channel(10, "BBC", 1, "bbc.uk"), channel(11, "Late", 2)))
        val now = System.currentTimeMillis()
        // The first programme ran from two hours ago to one hour ago, and the second spans now by
        // a minute each side, so getProgram must pick the one on air.
        db.programDao().insertAll(listOf(Program(1, "Earlier", "", "bbc.uk", now - 7_200_000, now - 3_600_000),
            Program(2, "News at Ten", "", "bbc.uk", now - 60_000, now + 60_000)))
        assertEquals("BBC", (channels.getChannel(10) as ChannelResult).name)
        assertEquals(listOf("Earlier", "News at Ten"), channels.getPrograms("bbc.uk").map { it.title })
        assertEquals("News at Ten", (db.programDao().getProgram("bbc.uk") as Program).title)
        // Channel 11 sits in category 2, so category 1 pages only channel 10.
        assertEquals(listOf(10), channels.pagingChannelsByCategory(1).rows().map { it.streamId })
        // Channel 11 is missing because its category is locked, and locking News below empties
        // this list.
        assertEquals(listOf(10), channels.getChannelIds())

        db.movieDao().insertAll(listOf(movie(100, "Heat", 3)))
        db.movieStatusDao().insert(MovieStatus(100).apply { status = "watching"; position = 4200; updatedAt = Date(now) })
        val heat = db.movieDao().findMovieById(100) as MovieResult
        assertEquals("Heat", heat.name)
        assertEquals(4200L, heat.resumePosition())
        assertEquals("watching", heat.status())

        db.seriesDao().insertAll(listOf(series(200, "Dark", 3)))
        db.favoriteDao().insert(Favorite("series", 200, 1, 0))
        // Episode 2001 changed 1000 ms before now and 2002 at now, so asking for changes after now
        // - 500 must return only 2002.
        db.seriesStatusDao().insertAll(listOf(episodeStatus(2001, "watched", 0, now - 1000), episodeStatus(2002, "watching", 99, now)))
        val dark = db.seriesDao().findSeriesById(200) as SeriesResult
        assertEquals("Dark", dark.name)
        assertTrue(dark.isFavorite)
        assertEquals("watched", (db.seriesStatusDao().findSeriesStatus(2001) as SeriesStatus).status)
        @Suppress("UNCHECKED_CAST")
        val changed = db.seriesStatusDao().getSeriesStatuses(now - 500) as List<SeriesStatus>
        assertEquals(listOf(2002 to 99L), changed.map { it.episodeId to it.position })
    }

    @Test
    fun theSeriesListGivesEverySeriesItsLatestEpisodesStatus() = runBlocking<Unit> {
        val now = System.currentTimeMillis()
        db.seriesDao().insertAll(listOf(series(200, "Dark", 3), series(300, "Lost", 3)))
        // Series 200's newer status (2002, watching) must win over its older watched episode, and
        // series 300 has only one status.
        db.seriesStatusDao().insertAll(listOf(episodeStatus(2001, "watched", 0, now - 1000), episodeStatus(2002, "watching", 99, now),
            episodeStatus(3001, "watched", 5, now - 500).apply { seriesId = 300 }))
        val component = ApplicationProvider.getApplicationContext<IPTVApplication>().appComponent.value
        val repository = SeriesRepository(component.playlistProvider.get(), component.repositoryProvider.get(), db.seriesDao())
        // The field is read by reflection, so renaming it breaks this test at run time, not at
        // compile time.
        val status = SeriesResult::class.java.getDeclaredField("status").apply { isAccessible = true }
        // Sorted by name because the paging order is not what this test checks.
        assertEquals(listOf("Dark" to "watching", "Lost" to "watched"),
            repository.loadSeries(3, SortOrder.DEFAULT).rows().map { it.name to status.get(it) }.sortedBy { it.first })
    }

    @Test
    fun favouritesAreAddedRemovedAndListedPerType() = runBlocking<Unit> {
        db.channelDao().insert(channel(10, "BBC", 1))
        db.movieDao().insert(movie(100, "Heat", 3))
        val favorites = db.favoriteDao()
        favorites.insert(Favorite("live", 10, 1, 0))
        favorites.insert(Favorite("movie", 100, 2, 0))
        assertEquals(true, favorites.isFavorite("movie", 100))
        assertEquals(1, favorites.getMaxOrder("live"))
        assertEquals(listOf("BBC", "Heat"), favorites.observeFavorites().now<FavoriteWithData>().map { it.title })
        assertEquals(listOf(true), db.channelDao().pagingFavoriteChannels().rows().map { it.isFavourite })

        // The same favourite inserted again with the last argument 1 takes it out of isFavorite
        // and the list, while the live one stays.
        favorites.insert(Favorite("movie", 100, 2, 1))
        assertEquals(false, favorites.isFavorite("movie", 100))
        assertEquals(listOf("BBC"), favorites.observeFavorites().now<FavoriteWithData>().map { it.title })
    }

    @Test
    fun historyListsTheLatestWatchedFirst() = runBlocking<Unit> {
        db.historyDao().insert(History(100, 1000, "movie", "Heat", "heat.jpg"))
        db.historyDao().insert(History(200, 2000, "series", "Dark", "dark.jpg"))
        // A second entry for id 100 does not add a row: the list holds one row per id, newest
        // watch first.
        db.historyDao().insert(History(100, 3000, "movie", "Heat", "heat.jpg"))
        assertEquals(listOf(100 to 3000L, 200 to 2000L), db.historyDao().observeHistory().rows().map { it.id to it.watched })
    }

    @Test
    fun remindersListUpcomingAndDropExpired() = runBlocking<Unit> {
        val now = System.currentTimeMillis()
        val reminders = db.reminderDao()
        reminders.insert(Reminder(1, 10, now + 3_600_000, now + 7_200_000, "Match", "", "Sport"))
        // This reminder ended an hour ago, so it is neither upcoming nor kept by deleteExpired.
        reminders.insert(Reminder(2, 10, now - 7_200_000, now - 3_600_000, "Old", "", "Sport"))
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Match"), (reminders.getUpcomingReminders() as List<Reminder>).map { it.title })
        reminders.deleteExpired()
        // A raw query, so the check does not go through the same DAO filter it is testing.
        val left = db.query("SELECT id FROM Reminder", null).use { c -> List(c.count) { c.moveToNext(); c.getInt(0) } }
        assertEquals(listOf(1), left)
    }

    @Test
    fun searchFindsMoviesSeriesAndChannelsOfUnlockedCategoriesAndFollowsTheLock() = runBlocking<Unit> {
        categories()
        db.channelDao().insertAll(listOf(channel(10, "Sky Sports", 1), channel(11, "Sky Late", 2)))
        db.movieDao().insertAll(listOf(movie(100, "Skyfall", 3)))
        db.seriesDao().insertAll(listOf(series(200, "Sky High", 3)))
        fun search() = db.searchDao().search("%sky%").rows().map { it.type to it.title }
        // The titles sort as "Sky High", "Sky Sports", "Skyfall" because a space sorts before "f";
        // "Sky Late" is missing because its category is locked.
        assertEquals(listOf("series" to "Sky High", "live" to "Sky Sports", "movie" to "Skyfall"), search())

        // Parental lock: locking the News category hides its channel everywhere, unlocking shows it again.
        db.categoryDao().upsertCategory(Category(1, 0, 1, "News", "live", true))
        assertFalse(search().contains("live" to "Sky Sports"))
        assertTrue(db.categoryDao().observeCategoriesByName("live").now<Category>().isEmpty())
        assertEquals(listOf<Int>(), db.channelDao().getChannelIds())
        db.categoryDao().upsertCategory(Category(1, 0, 1, "News", "live", false))
        assertTrue(search().contains("live" to "Sky Sports"))
    }

    @Test
    fun clearAllTablesEmptiesEveryTable() = runBlocking<Unit> {
        categories()
        db.channelDao().insert(channel(10, "BBC", 1))
        db.favoriteDao().insert(Favorite("live", 10, 1, 0))
        db.historyDao().insert(History(100, 1000, "movie", "Heat", "heat.jpg"))
        db.clearAllTables()
        // Every table in DPDatabase_Impl.TABLES is counted, so a new table is covered without
        // changing this test, and the table name is the failure message.
        for (table in DPDatabase_Impl.TABLES) {
            db.query("SELECT COUNT(*) FROM `$table`", null).use { c -> c.moveToFirst(); assertEquals(table, 0, c.getInt(0)) }
        }
        assertNull(db.channelDao().getChannel(10))
        assertTrue(db.categoryDao().observeCategoriesByType("live").now<Category>().isEmpty())
    }
}
