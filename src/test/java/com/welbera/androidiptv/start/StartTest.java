package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.app.main.MainActivity;
import com.welbera.androidiptv.workmanager.FavoriteWorker;

import com.google.gson.JsonParser;

import org.junit.Test;
import portal.Portal;
import portal.PortalHolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: the application's graph, the config download and the main activity. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startDownloadsTheConfigAndOpensTheMainActivity() throws Exception {
        PortalHolder.portal();
        IPTVApplication app = ApplicationProvider.getApplicationContext();
        // The driver starts the app from its first activity. The main activity only follows the
        // config download.
        AppDriver driver = new AppDriver().start();
        driver.waitUntil(() -> driver.current() instanceof MainActivity);

        // the portal's config is stored (theme "Ocean", timestamp older than the build's)
        assertEquals("Ocean", app.getAppComponent().getValue().playlistProvider.get().getConfig().getThemeName());
        // The first activity finishes once the main one opens, so it does not stay behind it.
        assertTrue(driver.activities.get(0).isFinishing());
        // WorkManager gets the component's worker factories
        assertNotNull(app.getWorkManagerConfiguration().getWorkerFactory());
        // The application's factory holds a factory for FavoriteWorker.
        assertTrue(app.factory.factories.containsKey(FavoriteWorker.class));
    }

    @Test
    public void anUnreachablePortalGetsTheConfigErrorDialogWhoseRetryTriesAgainAndExitFinishes() throws Exception {
        Portal portal = PortalHolder.portal();
        portal.setReachable(false);
        try {
            AppDriver driver = new AppDriver().start();
            driver.waitUntil(() -> AppDriver.dialogText().contains("Configuration file couldn't be downloaded"));
            driver.tapDialogButton("Retry");
            // A retry while the portal is still out of reach brings the same dialog back.
            driver.waitUntil(() -> AppDriver.dialogText().contains("Configuration file couldn't be downloaded"));

            portal.setReachable(true);
            driver.tapDialogButton("Retry");
            driver.waitUntil(() -> driver.current() instanceof MainActivity);

            // A fresh start, so the Exit button can be tried on a new error dialog.
            AppDriver second = new AppDriver();
            portal.setReachable(false);
            second.start();
            second.waitUntil(() -> AppDriver.dialogText().contains("Configuration file couldn't be downloaded"));
            second.tapDialogButton("Exit");
            // Exit finishes the activity that shows the dialog.
            assertTrue(second.current().isFinishing());
        } finally {
            // Restored even if a wait fails, so later tests find the portal reachable.
            portal.setReachable(true);
        }
    }

    @Test
    public void aConfigNewerThanTheBuildShowsItsMessageAndOkOpensTheMainActivity() throws Exception {
        Portal portal = PortalHolder.portal();
        // Timestamp 1700000000 is newer than the build's, so its message must be confirmed before
        // the main activity opens.
        portal.setConfig(JsonParser.parseString("{\"config\": {\"id\": 7, \"theme_name\": \"Ocean\", \"timestamp\": 1700000000, \"message\": \"Please update the app\"}}"));
        try {
            AppDriver driver = new AppDriver().start();
            driver.waitUntil(() -> AppDriver.dialogText().contains("Please update the app"));
            // The main activity must not open while the message is showing.
            assertFalse(driver.current() instanceof MainActivity);
            driver.tapDialogButton("OK");
            driver.waitUntil(() -> driver.current() instanceof MainActivity);
        } finally {
            // Null goes back to the portal's default config for later tests.
            portal.setConfig(null);
        }
    }
}
