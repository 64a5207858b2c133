package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.dataprovider.local.DPDatabase;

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
        driver.waitUntil(() -> MainScreenTest.count(database, "Movie") > 0);
        // the home rows read the recent movies once, so the home screen is opened again after the first sync
        View menu = driver.current().findViewById(R.id.nav_content);
        driver.waitUntil(() -> AppDriver.find(menu, "Live TV") != null);
        ((View) AppDriver.find(menu, "Live TV").getParent()).performClick();
        driver.step();
        ((View) AppDriver.find(menu, "Home").getParent()).performClick();
        driver.waitUntil(() -> AppDriver.find(driver.current().getWindow().getDecorView(), "Night Run") != null);

        chooseFromMenu(driver, "Add to Favourites");
        driver.waitUntil(() -> favourites(database) == 1);
        assertEquals(1, favourites(database));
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
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
