package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import app.main.PlaybackFragment;

import com.welbera.androidiptv.main.home.HomeFragment;

import android.app.Activity;

import androidx.test.core.app.ApplicationProvider;

import app.util.AppPreferences;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.dataprovider.models.ThemeManifest;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home rows' apps, themes and notifications: a long click loads the item from the portal, the next one acts on it
 * (an app that is not installed offers its download, a theme opens its preview with the portal's manifest); a
 * notification opens with its message.
 */
@RunWith(RobolectricTestRunner.class)
public class AppsAndThemesTest {
    @Test
    public void anAppOffersItsInstallAndAThemeIsAppliedFromItsPreview() throws Exception {
        AppDriver driver = toFeaturedRow();

        // Weather is not installed here, so once loaded, its long click offers the install.
        longClickUntil(driver, "Weather", () -> AppDriver.dialogText().contains("Install Weather|"));
        assertTrue(AppDriver.dialogText(), AppDriver.dialogText().contains("Weather not installed on your device."));
        driver.tapDialogButton("Cancel");

        longClickUntil(driver, "Ocean", () -> AppDriver.dialogText().contains("Ocean|"));
        // Apply stores the theme's manifest in the settings and builds the screen again
        View apply = AppDriver.find(AppDriver.dialog().getWindow().getDecorView(), "Apply");
        // Apply can exist before it is laid out, so the click waits until it is shown.
        driver.waitUntil(apply::isShown);
        // This is kept before the click: its destruction marks that Apply built the screen again.
        Activity shown = driver.current();
        apply.performClick();
        AppPreferences settings = ((IPTVApplication) ApplicationProvider.getApplicationContext()).getAppComponent().getValue().playlistProvider.get();
        driver.waitUntil(shown::isDestroyed);
        // Reading the stored manifest shows that Apply saved it, not only that the screen was
        // rebuilt.
        ThemeManifest manifest = (ThemeManifest) settings.store.entry(settings.themeKey).read(Reflection.getOrCreateKotlinClass(ThemeManifest.class));
        assertEquals("Ocean", manifest.getName());
    }

    @Test
    public void aNotificationOfTheRowsOpensWithItsMessage() throws Exception {
        AppDriver driver = toFeaturedRow();

        longClickUntil(driver, "Maintenance", () -> AppDriver.dialogText().contains("Maintenance|"));
        assertTrue(AppDriver.dialogText(), AppDriver.dialogText().contains("The service pauses on Sunday at 02:00.|"));
    }

    /** The main screen with the home rows' Featured row (apps, themes and a notification) shown: the third row. */
    private static AppDriver toFeaturedRow() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        // Recent Movies appears once the home rows are drawn, and only then is the Featured row
        // looked for.
        driver.waitUntil(() -> AppDriver.find(driver.current().getWindow().getDecorView(), "Recent Movies") != null);
        PlaybackFragment screen = (PlaybackFragment) MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        HomeFragment home = (HomeFragment) screen.getChildFragmentManager().getFragments().stream()
                .filter(fragment -> fragment instanceof HomeFragment).findFirst().get();
        // Index 2 is the third row. RecyclerView lays out only visible rows, so it is scrolled
        // into view before its items are searched.
        home.getRecyclerView().scrollToPosition(2);
        driver.waitUntil(() -> AppDriver.find(driver.current().getWindow().getDecorView(), "Maintenance") != null);
        return driver;
    }

    /**
     * Long-clicks the row item with that title until the condition holds (the first click only loads it). Like a
     * user's finger, it clicks only while no dialog shows (a dialog covers the row): a theme's preview shows its
     * name only once its manifest is read, and a click while it loads opened a second preview, which Apply left in
     * the saved state of the screen it builds again (a ThemePreviewDialog can't be made from saved state).
     */
    private static void longClickUntil(AppDriver driver, String title, java.util.function.BooleanSupplier shown) {
        View view = AppDriver.find(driver.current().getWindow().getDecorView(), title);
        while (!view.isLongClickable()) view = (View) view.getParent();
        View item = view;
        driver.waitUntil(() -> {
            if (shown.getAsBoolean()) return true;
            if (AppDriver.dialog() == null) item.performLongClick();
            return false;
        });
    }
}
