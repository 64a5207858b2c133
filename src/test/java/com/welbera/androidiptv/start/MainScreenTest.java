package com.welbera.androidiptv.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.main.PlaybackFragment;

import com.welbera.androidiptv.app.main.MainActivity;

import android.database.Cursor;

import androidx.test.core.app.ApplicationProvider;

import com.welbera.androidiptv.app.IPTVApplication;
import com.google.android.exoplayer2.Player;
import com.welbera.dataprovider.local.DPDatabase;

import app.ui.surface.ExoMediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalHolder;

/** A paid account's login opens the main screen (the TV or mobile variant of PlaybackFragment). */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * The activity must be a FragmentActivity holding the navigation host.
     */
    static NavHostFragment host(Activity activity) {
        return (NavHostFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    /**
     * True only for the TV or mobile main destination whose shown fragment is a resumed
     * PlaybackFragment; before that, clicks could reach a screen that is not ready.
     */
    static boolean onMainScreen(Activity activity) {
        if (!(activity instanceof MainActivity) || host(activity) == null) return false;
        NavDestination destination = host(activity).getNavController().getCurrentDestination();
        Fragment shown = host(activity).getChildFragmentManager().getPrimaryNavigationFragment();
        return destination != null
                && (destination.getId() == R.id.mainFragment || destination.getId() == R.id.mainFragmentMobile)
                && shown instanceof PlaybackFragment
                && shown.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
    }

    static AppDriver toMainScreen() throws Exception {
        // Makes the "member" account the paid one before the app starts, so its login reaches the
        // main screen.
        PortalHolder.portal().setActive("member");
        AppDriver driver = new AppDriver().start();
        driver.waitUntil(() -> driver.current() instanceof MainActivity && driver.current().findViewById(R.id.login_button) != null);
        Activity activity = driver.current();
        ((EditText) activity.findViewById(R.id.username)).setText("member");
        ((EditText) activity.findViewById(R.id.password)).setText("member1234");
        activity.findViewById(R.id.login_button).performClick();
        // The main screen counts as reached only once onMainScreen holds.
        driver.waitUntil(() -> onMainScreen(driver.current()));
        return driver;
    }

    @Test
    public void anActiveAccountLogsInToTheMainScreen() throws Exception {
        AppDriver driver = toMainScreen();
        assertTrue(driver.current().findViewById(R.id.preview) != null);

        // the screen's first playlist sync fills the catalogue from the portal, and the home rows show its sections
        DPDatabase database = ((IPTVApplication) ApplicationProvider.getApplicationContext()).getAppComponent().getValue().databaseProvider.get();
        // The first sync fills channels, movies, series and programmes; every table has to be
        // filled.
        driver.waitUntil(() -> count(database, "Channel") > 0 && count(database, "Movie") > 0 && count(database, "Series") > 0
                && count(database, "Program") > 0);
        // "Recent Movies" appears once the home rows are built from the synced sections.
        driver.waitUntil(() -> AppDriver.texts(driver.current().getWindow().getDecorView()).contains("Recent Movies"));
    }

    @Test
    public void aChannelPlaysInThePreviewFromThePortalsStreamAddress() throws Exception {
        AppDriver driver = toMainScreen();
        PlaybackFragment screen = (PlaybackFragment) host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        // a long click on a channel of the home rows' News row plays it
        driver.waitUntil(() -> AppDriver.find(driver.current().getWindow().getDecorView(), "Harbour News") != null);
        View item = AppDriver.find(driver.current().getWindow().getDecorView(), "Harbour News");
        while (!item.isLongClickable()) item = (View) item.getParent();
        item.performLongClick();

        ExoMediaPlayer engine = (ExoMediaPlayer) screen.mediaPlayer;
        driver.waitUntil(() -> engine.player.getCurrentMediaItem() != null
                && engine.player.getPlaybackState() >= Player.STATE_READY);
        String address = engine.player.getCurrentMediaItem().localConfiguration.uri.toString();
        assertTrue(address, address.startsWith(PortalHolder.portal().baseUrl().replaceFirst("/[^/]*/?$", "")));
        assertTrue(address, address.contains("/live/") && address.endsWith("/101.ts"));
    }

    @Test
    public void theExitOptionAsksFirstAndExitClosesTheApp() throws Exception {
        AppDriver driver = toMainScreen();
        PlaybackFragment screen = (PlaybackFragment) host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        // the third option (id 2) goes back, which on the main screen asks before leaving
        driver.chooseOption(screen, 2);
        driver.waitUntil(() -> AppDriver.dialogText().contains("Are you sure, do you want to exit?|"));
        driver.tapDialogButton("Cancel");
        // Cancel leaves the activity running.
        assertFalse(driver.current().isFinishing());

        driver.chooseOption(screen, 2);
        driver.waitUntil(() -> AppDriver.dialogText().contains("Are you sure, do you want to exit?|"));
        // its title is "Exit" too: the button is the dialog's positive one
        ((androidx.appcompat.app.AlertDialog) AppDriver.dialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the app handle the exit before finishing is checked.
        driver.step();
        assertTrue(driver.current().isFinishing());
    }

    /**
     * The table name is concatenated into the SQL, so only fixed table names are passed; gives 0
     * when no row comes back.
     */
    static int count(DPDatabase database, String table) {
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT COUNT(*) FROM " + table)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
