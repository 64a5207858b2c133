package com.welbera.androidiptv.start;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.main.PlaybackFragment;
import app.util.AppPreferences;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.dataprovider.local.DPDatabase;

import movies.MoviesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The movies of the main screen's menu: the synced movies in the stored sort order; a movie's long click opens its
 * menu, which adds it to the favourites.
 */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {
    @Test
    public void theMoviesFollowTheStoredOrderAndOneIsAddedToTheFavourites() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        IPTVApplication application = ApplicationProvider.getApplicationContext();
        DPDatabase database = application.getAppComponent().getValue().databaseProvider.get();
        AppPreferences settings = application.getAppComponent().getValue().playlistProvider.get();
        // The sort order is stored before the movies menu opens, so the list is built by name
        // (A_TO_Z) from its first load.
        settings.store.entry("key_movie_sort_order2").put("A_TO_Z");
        // All three synced movies must be present, or the order check below could compare a
        // partial list.
        driver.waitUntil(() -> MainScreenTest.count(database, "Movie") == 3);

        View menu = driver.current().findViewById(R.id.nav_content);
        ((View) AppDriver.find(menu, "Movies").getParent()).performClick();
        // The content pane swaps its fragment asynchronously, so both the fragment and one of its
        // rows must exist before its view is read.
        driver.waitUntil(() -> movies(driver) != null && AppDriver.find(movies(driver).requireView(), "Laughing Matters") != null);
        View content = movies(driver).requireView();
        String texts = AppDriver.texts(content);
        // by name, not in the portal's order
        assertTrue(texts, texts.indexOf("Laughing Matters|") < texts.indexOf("Night Run|")
                && texts.indexOf("Night Run|") < texts.indexOf("The Long Chase|"));

        ((View) AppDriver.find(content, "Night Run").getParent()).performLongClick();
        driver.pickFromMenu("Add to Favourites");
        // Only a favourite of type movie with reference 202 that is not marked removed counts, and
        // exactly one such row is expected.
        driver.waitUntil(() -> MainScreenTest.count(database, "Favorite WHERE type = 'movie' AND reference = 202 AND removed = 0") == 1);
    }

    /**
     * Null while the content pane holds another fragment, so it can be polled inside waitUntil.
     */
    private static MoviesFragment movies(AppDriver driver) {
        PlaybackFragment screen = (PlaybackFragment) MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        Fragment shown = screen.getChildFragmentManager().findFragmentById(R.id.data_content);
        return shown instanceof MoviesFragment ? (MoviesFragment) shown : null;
    }
}
