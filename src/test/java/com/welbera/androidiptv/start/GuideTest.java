package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.test.core.app.ApplicationProvider;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.guide.GuideFragment;
import app.guide.RecordProgramAction;
import app.main.MainViewModel;
import app.main.PlaybackFragment;
import app.main.ViewMode;
import app.ui.surface.ExoMediaPlayer;
import app.util.AppPreferences;

import com.google.android.exoplayer2.Player;
import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.dataprovider.local.DPDatabase;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Program;
import com.welbera.recording.RecordingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalHolder;

/**
 * The TV guide of the main screen's menu: the synced channels with their programmes of the day; a clicked channel
 * plays, and a programme's menu adds the channel to the favourites, sets a reminder, reports the channel and
 * schedules a recording.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTest {
    /**
     * The guide fills after it opens, so the test waits for the programme on now before clicking.
     */
    @Test
    public void theGuideListsTheChannelsWithTheirProgrammesAndAClickedChannelPlays() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        PlaybackFragment screen = openGuide(driver);
        // The programme on now depends on the moment of the run, so its title is read from the
        // synced programmes rather than fixed.
        String now = programmeOnNow(database(), "harbour.news");
        View guide = guide(screen).requireView();
        driver.waitUntil(() -> AppDriver.find(guide, now) != null);

        AppDriver.find(guide, "Harbour News").performClick();
        ExoMediaPlayer engine = (ExoMediaPlayer) screen.mediaPlayer;
        // Any state from STATE_READY on passes, so a stream that has already ended also counts as
        // played.
        driver.waitUntil(() -> engine.player.getCurrentMediaItem() != null
                && engine.player.getPlaybackState() >= Player.STATE_READY);
        String address = engine.player.getCurrentMediaItem().localConfiguration.uri.toString();
        // Harbour News is channel 101 in the synced data, and its stream address ends with that
        // id.
        assertTrue(address, address.endsWith("/101.ts"));

        // a second click on the playing channel shows it full screen
        AppDriver.find(guide, "Harbour News").performClick();
        // The same owner and factory give back the model instance the screen already uses, so its
        // state is the screen's.
        MainViewModel player = new ViewModelProvider(screen, screen.getViewModelFactory()).get(MainViewModel.class);
        driver.waitUntil(() -> player.playlistState.getValue() == ViewMode.FULLSCREEN);
    }

    @Test
    public void aProgrammesMenuAddsAFavouriteSetsAReminderReportsAndSchedulesARecording() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        PlaybackFragment screen = openGuide(driver);
        DPDatabase database = database();
        String now = programmeOnNow(database, "harbour.news");
        View guide = guide(screen).requireView();
        driver.waitUntil(() -> AppDriver.find(guide, now) != null);

        choose(driver, guide, now, "Add to Favourites");
        // removed = 0 counts only a favourite that is still in place, and exactly one shows that
        // the entry was not added twice.
        driver.waitUntil(() -> count(database, "SELECT COUNT(*) FROM Favorite WHERE type = 'live' AND reference = 101 AND removed = 0") == 1);

        choose(driver, guide, now, "Set Reminder");
        driver.waitUntil(() -> count(database, "SELECT COUNT(*) FROM Reminder WHERE channelId = 101") == 1);

        portal.Portal portal = PortalHolder.portal();
        // Counted before reporting, so the new report is the one at index reports.
        int reports = portal.reports().size();
        choose(driver, guide, now, "Report");
        // The trailing "|" matches the dialog's "Report" text as a whole, not as the start of a
        // longer text.
        driver.waitUntil(() -> AppDriver.dialogText().contains("Report|"));
        editText(AppDriver.dialog().getWindow().getDecorView()).setText("No sound");
        ((AlertDialog) AppDriver.dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The report is sent once the positive button is tapped with the text filled in.
        driver.waitUntil(() -> portal.reports().size() == reports + 1);
        assertTrue(portal.reports().get(reports).toString().contains("No sound"));

        choose(driver, guide, now, "Schedule Recording");
        // Scheduling reaches RecordingService as a service start; its action and extras carry the
        // programme.
        Intent recording = driver.startCommand(RecordingService.class);
        assertEquals("com.welbera.recording.ACTION_SCHEDULE", recording.getAction());
        assertEquals(now, recording.getStringExtra("title"));
        // The file path nests the programme title inside a folder named after the channel.
        assertTrue(recording.getStringExtra("path"), recording.getStringExtra("path").contains("/Harbour News/" + now + "/"));
        // the recording service keeps the scheduled recording in the recordings database
        androidx.sqlite.db.SupportSQLiteDatabase recordings = com.welbera.recording.db.RecDatabase.Companion
                .getDatabase(ApplicationProvider.getApplicationContext()).getOpenHelper().getReadableDatabase();
        // Without an id extra this is 0, and the wait passes only if a recording with id 0 has
        // that title.
        int id = recording.getIntExtra("id", 0);
        driver.waitUntil(() -> {
            // Each poll opens and closes its own cursor.
            try (Cursor cursor = recordings.query("SELECT title FROM Recording WHERE id = ?", new Object[]{id})) {
                return cursor.moveToFirst() && now.equals(cursor.getString(0));
            }
        });
    }

    @Test
    public void aPastProgrammeOffersNoRecordingAndANameLeavingTheRecordingsFolderIsNotRecorded() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        PlaybackFragment screen = openGuide(driver);
        GuideFragment guide = (GuideFragment) guide(screen);
        // The selected channel is set once the guide has loaded its channels.
        driver.waitUntil(() -> guide.getBinding().epgViewer.selectedChannel != null);
        ChannelResult channel = guide.getBinding().epgViewer.selectedChannel;
        // The programmes below are placed around this moment: 7,200,000 ms is two hours and
        // 3,600,000 ms one hour, so "Yesterday" ran from two hours ago to one hour ago.
        long now = System.currentTimeMillis();

        // a programme that has ended: its menu has no recording entry
        guide.getEpgViewModel().showMenu(channel, new Program(7, "Yesterday", "", channel.getEpgId(), now - 7_200_000, now - 3_600_000));
        // The menu counts as shown once "Set Reminder" appears, and only then does a missing
        // recording entry mean anything.
        driver.waitUntil(() -> AppDriver.dialogText().contains("Set Reminder|"));
        assertFalse(AppDriver.dialogText().contains("Schedule Recording|"));

        // a programme whose title would put the file outside the recordings folder is not recorded
        Application app = ApplicationProvider.getApplicationContext();
        // Empties the queue of services started so far, so the null check below sees only a start
        // by the action.
        while (shadowOf(app).getNextStartedService() != null) {
            // the services started so far
        }
        // The action is invoked directly, for a programme running from now to an hour on.
        new RecordProgramAction(guide, channel, new Program(8, "../../../outside", "", channel.getEpgId(), now, now + 3_600_000)).invoke();
        // No service was started, so nothing was scheduled.
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void openWithListsThePortalsPlayersAndHandsTheStreamToTheChosenApp() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        PlaybackFragment screen = openGuide(driver);
        String now = programmeOnNow(database(), "harbour.news");
        View guide = guide(screen).requireView();
        driver.waitUntil(() -> AppDriver.find(guide, now) != null);
        // the players come from the portal once the main screen is open
        AppPreferences settings = ((IPTVApplication) ApplicationProvider.getApplicationContext()).getAppComponent().getValue().playlistProvider.get();
        // Both of the portal's players must have arrived before the menu is opened, or the list
        // would be short.
        driver.waitUntil(() -> settings.getPlayers().size() == 2);

        choose(driver, guide, now, "Open With");
        // The built-in player comes first, then the portal's external one.
        driver.waitUntil(() -> AppDriver.dialogText().contains("Built-in player|External player|"));
        driver.pickFromMenu("External player");
        // The intent handed to the other app is the first one the driver caught going outside.
        driver.waitUntil(() -> !driver.outside.isEmpty());
        Intent view = driver.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The package is the external player's, so the stream goes to that app alone.
        assertEquals("org.example.player", view.getPackage());
        assertTrue(view.getDataString(), view.getDataString().endsWith("/101.ts"));
    }

    /**
     * Opens the guide only after programmes are synced; the "TV Guide" text's parent row takes the
     * click.
     */
    static PlaybackFragment openGuide(AppDriver driver) {
        driver.waitUntil(() -> MainScreenTest.count(database(), "Program") > 0);
        PlaybackFragment screen = (PlaybackFragment) MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        View menu = screen.requireView().findViewById(R.id.nav_content);
        driver.waitUntil(() -> AppDriver.find(menu, "TV Guide") != null);
        ((View) AppDriver.find(menu, "TV Guide").getParent()).performClick();
        // The guide counts as open once its view exists.
        driver.waitUntil(() -> guide(screen) != null && guide(screen).getView() != null);
        return screen;
    }

    /**
     * Gives null while another fragment fills the content pane, so the waits keep polling.
     */
    static Fragment guide(PlaybackFragment screen) {
        Fragment shown = screen.getChildFragmentManager().findFragmentById(R.id.data_content);
        return shown instanceof GuideFragment ? shown : null;
    }

    /** Long-clicks the programme with that title and picks the item of its menu. */
    static void choose(AppDriver driver, View guide, String programme, String item) {
        AppDriver.find(guide, programme).performLongClick();
        driver.pickFromMenu(item);
    }

    /**
     * Depth-first search in child order; gives the first EditText found, or null when there is
     * none.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    static DPDatabase database() {
        return ((IPTVApplication) ApplicationProvider.getApplicationContext()).getAppComponent().getValue().databaseProvider.get();
    }

    static String programmeOnNow(DPDatabase database, String epgId) {
        return programmeAt(database, epgId, System.currentTimeMillis());
    }

    /**
     * Expects a programme that covers that moment: start at or before it and stop after it, so one
     * ending exactly then does not match.
     */
    static String programmeAt(DPDatabase database, String epgId, long now) {
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query(
                "SELECT title FROM Program WHERE channelId = ? AND startTimestamp <= ? AND stopTimestamp > ?", new Object[]{epgId, now, now})) {
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    /**
     * The query is complete SQL; gives 0 when it returns no row.
     */
    private static int count(DPDatabase database, String query) {
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query(query)) {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        }
    }
}
