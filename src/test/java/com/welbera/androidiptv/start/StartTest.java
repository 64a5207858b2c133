package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.app.main.MainActivity;
import com.welbera.androidiptv.workmanager.FavoriteWorker;

import org.junit.Test;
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
        AppDriver driver = new AppDriver().start();
        driver.waitUntil(() -> driver.current() instanceof MainActivity);

        // the portal's config is stored (theme "Ocean", timestamp older than the build's)
        assertEquals("Ocean", app.getAppComponent().getValue().playlistProvider.get().getConfig().getThemeName());
        assertTrue(driver.activities.get(0).isFinishing());
        // WorkManager gets the component's worker factories
        assertNotNull(app.getWorkManagerConfiguration().getWorkerFactory());
        assertTrue(app.factory.factories.containsKey(FavoriteWorker.class));
    }
}
