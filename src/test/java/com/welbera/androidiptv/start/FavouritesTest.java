package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.dataprovider.local.DPDatabase;

import app.main.PlaybackFragment;
import app.ui.surface.ExoMediaPlayer;

import favorites.FavoritesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The home rows' movie menu: a long click on a movie offers to add it to the favourites, which stores it. */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {
    @Test
    public void aMovieOfTheHomeRowsIsAddedToTheFavourites() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        DPDatabase database = ((IPTVApplication) ApplicationProvider.getApplicationContext()).getAppComponent().getValue().databaseProvider.get();
        // Waits for the first sync to fill the Movie table before leaving Home and opening it
        // again.
        driver.waitUntil(() -> MainScreenTest.count(database, "Movie") > 0);
        // the home rows read the recent movies once, so the home screen is opened again after the first sync
        View menu = driver.current().findViewById(R.id.nav_content);
        driver.waitUntil(() -> AppDriver.find(menu, "Live TV") != null);
        ((View) AppDriver.find(menu, "Live TV").getParent()).performClick();
        // One step lets Live TV replace Home, so the Home click below builds it again and it reads
        // the movies anew.
        driver.step();
        ((View) AppDriver.find(menu, "Home").getParent()).performClick();
        driver.waitUntil(() -> AppDriver.find(driver.current().getWindow().getDecorView(), "Night Run") != null);

        chooseFromMenu(driver, "Add to Favourites");
        driver.waitUntil(() -> favourites(database) == 1);
        assertEquals(1, favourites(database));
    }

    @Test
    public void theFavouritesScreenPlaysAChannelAndRemovesAMovie() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        DPDatabase database = ((IPTVApplication) ApplicationProvider.getApplicationContext()).getAppComponent().getValue().databaseProvider.get();
        driver.waitUntil(() -> MainScreenTest.count(database, "Movie") > 0 && MainScreenTest.count(database, "Channel") > 0);
        // Rows are written straight with SQL. `order` is quoted because it is an SQL keyword.
        // References 101 and 202 match the channel and movie the checks below expect.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Favorite (type, reference, createdAt, updatedAt, `order`, removed)"
                + " VALUES ('live', 101, 0, 0, 1, 0), ('movie', 202, 0, 0, 2, 0)");
        View menu = driver.current().findViewById(R.id.nav_content);
        driver.waitUntil(() -> AppDriver.find(menu, "Favourites") != null);
        ((View) AppDriver.find(menu, "Favourites").getParent()).performClick();
        // the home screen shows both names too until the favourites screen replaces it (its movie row's menu still
        // offers "Add to Favourites"): wait for the favourites screen and look only in its view
        PlaybackFragment screen = (PlaybackFragment) MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        driver.waitUntil(() -> screen.getChildFragmentManager().findFragmentById(R.id.data_content) instanceof FavoritesFragment);
        View content = screen.getChildFragmentManager().findFragmentById(R.id.data_content).requireView();
        driver.waitUntil(() -> AppDriver.find(content, "Harbour News") != null && AppDriver.find(content, "Night Run") != null);

        ((View) AppDriver.find(content, "Harbour News").getParent()).performLongClick();
        ExoMediaPlayer engine = (ExoMediaPlayer) screen.mediaPlayer;
        driver.waitUntil(() -> engine.player.getCurrentMediaItem() != null);
        // Favourite reference 101 is expected to play as the stream 101.ts.
        assertEquals("101.ts", engine.player.getCurrentMediaItem().localConfiguration.uri.getLastPathSegment());

        ((View) AppDriver.find(content, "Night Run").getParent()).performLongClick();
        driver.pickFromMenu("Remove Favourite");
        // The row disappears only after the removal, so the count below is read after it.
        driver.waitUntil(() -> AppDriver.find(content, "Night Run") == null);
        assertEquals(0, favourites(database));
    }

    private static void chooseFromMenu(AppDriver driver, String item) {
        View view = AppDriver.find(driver.current().getWindow().getDecorView(), "Night Run");
        while (!view.isLongClickable()) view = (View) view.getParent();
        view.performLongClick();
        driver.pickFromMenu(item);
    }

    private static int favourites(DPDatabase database) {
        try (android.database.Cursor cursor = database.getOpenHelper().getReadableDatabase()
                .query("SELECT COUNT(*) FROM Favorite WHERE type = 'movie' AND reference = 202 AND removed = 0")) {
            // COUNT(*) always yields one row, and the 0 branch covers an empty cursor.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
