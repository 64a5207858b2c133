package com.welbera.androidiptv.start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.main.PlaybackFragment;
import app.recording.RecordingsFragment;

import com.welbera.recording.RecordingService;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The recordings of the main screen's menu: a programme recorded from the guide is listed with its channel and
 * programme, and its menu deletes it with its file; a recording not started yet is canceled from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class RecordingsTest {
    @Test
    public void aRecordedProgrammeIsListedAndDeleted() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        PlaybackFragment screen = GuideTest.openGuide(driver);
        // A programme on now, so the scheduled recording starts at once.
        String now = GuideTest.programmeOnNow(GuideTest.database(), "harbour.news");
        View guide = GuideTest.guide(screen).requireView();
        driver.waitUntil(() -> AppDriver.find(guide, now) != null);
        GuideTest.choose(driver, guide, now, "Schedule Recording");
        // The command intent the app sent to the recording service carries the recording file's
        // path.
        Intent recording = driver.startCommand(RecordingService.class);
        File file = new File(recording.getStringExtra("path"));

        View menu = screen.requireView().findViewById(R.id.nav_content);
        ((View) AppDriver.find(menu, "Recordings").getParent()).performClick();
        driver.waitUntil(() -> recordings(screen) != null && AppDriver.find(recordings(screen).requireView(), now) != null);
        View list = recordings(screen).requireView().findViewById(R.id.recycler_view);
        driver.waitUntil(() -> AppDriver.find(list, now) != null);
        // the stream is copied into the recording's file; the focused recording's channel, programme and state show
        // (a recording whose status changes gets a new row, so the list's row is looked up each time)
        driver.waitUntil(() -> {
            // The text's grandparent is the row that holds the focus listener.
            View row = (View) AppDriver.find(list, now).getParent().getParent();
            row.getOnFocusChangeListener().onFocusChange(row, true);
            // The trailing "|" matches a whole text, so only the exact state Completed counts.
            return file.length() > 0 && AppDriver.texts(recordings(screen).requireView()).contains("Completed|");
        });
        // The focused recording's details name its channel.
        assertTrue(AppDriver.texts(recordings(screen).requireView()).contains("Harbour News|"));

        View row = (View) AppDriver.find(list, now).getParent().getParent();
        row.performLongClick();
        driver.pickFromMenu("Delete");
        driver.waitUntil(() -> AppDriver.find(list, now) == null);
        // Deleting the recording removes its file as well.
        assertFalse(file.exists());
    }

    @Test
    public void aScheduledRecordingIsCanceledFromItsMenu() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        PlaybackFragment screen = GuideTest.openGuide(driver);
        // One hour ahead (3,600,000 ms), so the recording is scheduled but not started.
        String next = GuideTest.programmeAt(GuideTest.database(), "harbour.news", System.currentTimeMillis() + 3_600_000L);
        View guide = GuideTest.guide(screen).requireView();
        driver.waitUntil(() -> AppDriver.find(guide, next) != null);
        GuideTest.choose(driver, guide, next, "Schedule Recording");

        View menu = screen.requireView().findViewById(R.id.nav_content);
        ((View) AppDriver.find(menu, "Recordings").getParent()).performClick();
        driver.waitUntil(() -> recordings(screen) != null && AppDriver.find(recordings(screen).requireView(), next) != null);
        // Looked up once here: the status does not change before the cancel.
        View row = (View) AppDriver.find(recordings(screen).requireView().findViewById(R.id.recycler_view), next).getParent().getParent();
        // Focus is given again on each round until the details show the Scheduled state.
        driver.waitUntil(() -> {
            row.getOnFocusChangeListener().onFocusChange(row, true);
            return AppDriver.texts(recordings(screen).requireView()).contains("Scheduled|");
        });

        // a recording not started yet offers only its cancel, which the recording service carries out
        row.performLongClick();
        driver.waitUntil(() -> AppDriver.dialogText().contains("Cancel|"));
        // A recording that has not started lists neither Delete nor Watch.
        assertFalse(AppDriver.dialogText(), AppDriver.dialogText().contains("Delete|") || AppDriver.dialogText().contains("Watch|"));
        driver.pickFromMenu("Cancel");
        driver.waitUntil(() -> {
            // Canceling changes the status, which gives a new row, so the row is looked up again.
            View canceled = (View) AppDriver.find(recordings(screen).requireView().findViewById(R.id.recycler_view), next).getParent().getParent();
            canceled.getOnFocusChangeListener().onFocusChange(canceled, true);
            return AppDriver.texts(recordings(screen).requireView()).contains("Canceled|");
        });
    }

    /**
     * Null while the content pane holds another fragment.
     */
    private static Fragment recordings(PlaybackFragment screen) {
        Fragment shown = screen.getChildFragmentManager().findFragmentById(R.id.data_content);
        return shown instanceof RecordingsFragment ? shown : null;
    }
}
