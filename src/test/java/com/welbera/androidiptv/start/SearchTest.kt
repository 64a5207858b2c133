package com.welbera.androidiptv.start

import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import app.main.PlaybackFragment
import com.welbera.androidiptv.app.IPTVApplication
import com.welbera.dataprovider.models.SearchResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import search.SearchViewModel
import search.LikeSearchQuery

/** The search view model of the main screen's graph finds the synced catalogue by a part of a name typed with spaces. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Test
    fun theSearchQueryTrimsThePartOfANameAndFindsTheSyncedMovie() {
        val driver = MainScreenTest.toMainScreen()
        val database = ApplicationProvider.getApplicationContext<IPTVApplication>().appComponent.value.databaseProvider.get()
        driver.waitUntil { MainScreenTest.count(database, "Movie") > 0 }
        // The name comes from the synced data, so the test does not depend on a particular
        // catalogue.
        val name = database.openHelper.readableDatabase.query("SELECT name FROM Movie LIMIT 1").use { it.moveToFirst(); it.getString(0) }
        val screen = MainScreenTest.host(driver.current()).childFragmentManager.primaryNavigationFragment as PlaybackFragment
        val viewModel = ViewModelProvider(screen, screen.viewModelFactory)[SearchViewModel::class.java]

        // First and last characters dropped: "Night Run" gives "ight Ru". The name needs at least
        // two characters.
        val part = name.substring(1, name.length - 1)
        @Suppress("UNCHECKED_CAST")
        val source = LikeSearchQuery(viewModel, "  $part ").invoke() as PagingSource<Int, SearchResult>
        // A refresh with a null key loads the first page of up to 30 results. An error result
        // fails the cast.
        val found = runBlocking { (source.load(PagingSource.LoadParams.Refresh(null, 30, false)) as PagingSource.LoadResult.Page).data }
        assertTrue(found.map { it.title }.toString(), found.any { it.type == "movie" && it.title == name })
        // Every result must contain the part, ignoring case, not only the expected movie.
        assertTrue(found.all { it.title.contains(part, ignoreCase = true) })
    }
}
