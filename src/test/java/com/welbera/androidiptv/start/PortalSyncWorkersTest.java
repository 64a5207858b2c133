package com.welbera.androidiptv.start;

import static org.junit.Assert.assertTrue;

import com.welbera.dataprovider.local.DPDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.Portal;
import portal.PortalHolder;

/** The main screen's background work: on its first run the favourites and the watch status go to the portal. */
@RunWith(RobolectricTestRunner.class)
public class PortalSyncWorkersTest {
    @Test
    public void theFirstRunSendsTheFavouritesAndTheWatchStatus() throws Exception {
        long now = System.currentTimeMillis();
        DPDatabase database = GuideTest.database();
        // The rows are written before the main screen starts, so the workers' first run already
        // finds them.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO Favorite (type, reference, `order`, removed, createdAt, updatedAt) VALUES ('series', 302, 1, 0, ?, ?)", new Object[]{now, now});
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO MovieStatus VALUES (202, 'watching', 1234, ?, ?)", new Object[]{now, now});
        Portal portal = PortalHolder.portal();
        AppDriver driver = MainScreenTest.toMainScreen();
        // The workers run in the background, so the portal's received lists are polled until both
        // the favourite and the movie status arrive.
        driver.waitUntil(() -> portal.favorites().stream().anyMatch(f -> f.get("type").getAsString().equals("series") && f.get("reference").getAsInt() == 302)
                && portal.movieStatuses().stream().anyMatch(m -> m.get("movie_id").getAsInt() == 202));
    }
}
