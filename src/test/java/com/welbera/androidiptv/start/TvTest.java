package com.welbera.androidiptv.start;

import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.main.PlaybackFragment;
import app.ui.surface.ExoMediaPlayer;

import channels.ChannelGridFragment;

import com.google.android.exoplayer2.Player;
import com.welbera.androidiptv.main.MainFragmentTV;

import favorites.FavoritesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * On a TV box the login opens the TV main screen, which the remote drives: the focused menu entry's screen shows, and
 * the keys move through the channel grid and the guide.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "television")
public class TvTest {
    @Test
    public void theRemoteMovesThroughTheMenuAndPlaysAChannelOfTheGrid() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        PlaybackFragment screen = (PlaybackFragment) MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        // The television qualifier makes the login open the TV main screen.
        assertTrue(screen instanceof MainFragmentTV);
        View menu = screen.requireView().findViewById(R.id.rv_menu);
        driver.waitUntil(() -> AppDriver.find(menu, "Live TV") != null);
        // The menu takes focus first, so the DPAD keys move through its entries.
        menu.requestFocus();

        // DOWN rests on Live TV: its channels show in the content pane
        driver.remote(KeyEvent.KEYCODE_DPAD_DOWN);
        // The content pane changes when the focus rests on an entry; no click is needed.
        driver.waitUntil(() -> screen.getChildFragmentManager().findFragmentById(R.id.data_content) instanceof ChannelGridFragment);
        ChannelGridFragment grid = (ChannelGridFragment) screen.getChildFragmentManager().findFragmentById(R.id.data_content);
        driver.waitUntil(() -> AppDriver.find(grid.requireView(), "Harbour News") != null);

        // RIGHT goes into the grid, CENTER plays the focused channel
        driver.remote(KeyEvent.KEYCODE_DPAD_RIGHT);
        // RIGHT must have put focus inside the grid, or CENTER would act on the menu.
        driver.waitUntil(() -> grid.requireView().hasFocus());
        driver.remote(KeyEvent.KEYCODE_DPAD_CENTER);
        ExoMediaPlayer engine = (ExoMediaPlayer) screen.mediaPlayer;
        // STATE_READY or later, so playback has actually started and the item is not just queued.
        driver.waitUntil(() -> engine.player.getCurrentMediaItem() != null && engine.player.getPlaybackState() >= Player.STATE_READY);
        // The first channel of the grid, Harbour News, plays stream 101.
        assertTrue(engine.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/101.ts"));
    }

    @Test
    public void theRemoteMovesThroughTheGuideAndPlaysTheChosenChannel() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        PlaybackFragment screen = (PlaybackFragment) MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        View menu = screen.requireView().findViewById(R.id.rv_menu);
        driver.waitUntil(() -> AppDriver.find(menu, "TV Guide") != null);
        menu.requestFocus();
        // One DOWN rests on Live TV (see the test above), so three DOWNs reach TV Guide.
        for (int i = 0; i < 3; i++) driver.remote(KeyEvent.KEYCODE_DPAD_DOWN);
        driver.waitUntil(() -> GuideTest.guide(screen) != null && AppDriver.find(GuideTest.guide(screen).requireView(), "Harbour News") != null);
        View guide = GuideTest.guide(screen).requireView();

        // RIGHT enters the guide's grid (a cell, not the grid itself), DOWN goes to the next channel's row
        driver.remote(KeyEvent.KEYCODE_DPAD_RIGHT);
        // The focus lands on a cell, a TextView, not on the grid itself.
        View entered = guide.findFocus();
        assertTrue(String.valueOf(entered), entered instanceof TextView);
        driver.remote(KeyEvent.KEYCODE_DPAD_DOWN);
        View chosen = guide.findFocus();
        // getTop is relative to the parent, so an equal top on another view means the same place
        // in the next row.
        assertTrue(String.valueOf(chosen), chosen instanceof TextView && chosen != entered && chosen.getTop() == entered.getTop());
        // The focused cell's text is a channel name, looked up here for its stream id.
        int streamId = streamIdOf(((TextView) chosen).getText().toString());

        driver.remote(KeyEvent.KEYCODE_DPAD_CENTER);
        ExoMediaPlayer engine = (ExoMediaPlayer) screen.mediaPlayer;
        // The playing URI must end with the chosen channel's stream id, not only show that
        // something plays.
        driver.waitUntil(() -> engine.player.getCurrentMediaItem() != null && engine.player.getPlaybackState() >= Player.STATE_READY
                && engine.player.getCurrentMediaItem().localConfiguration.uri.toString().endsWith("/" + streamId + ".ts"));

        // BACK returns the focus to the menu's entry, whose neighbour DOWN then shows
        driver.remote(KeyEvent.KEYCODE_BACK);
        View focused = menu.findFocus();
        // The focus returns to the entry that opened the guide, not to the menu's start.
        assertTrue(String.valueOf(focused), focused != null && AppDriver.texts(focused).contains("TV Guide|"));
        driver.remote(KeyEvent.KEYCODE_DPAD_DOWN);
        // The entry below TV Guide opens the favourites.
        driver.waitUntil(() -> screen.getChildFragmentManager().findFragmentById(R.id.data_content) instanceof FavoritesFragment);
    }

    /**
     * Fails the test with the name as its message when no channel has that name.
     */
    private static int streamIdOf(String channel) {
        // The cursor is closed by try-with-resources even when the assertion fails.
        try (Cursor cursor = GuideTest.database().getOpenHelper().getReadableDatabase().query("SELECT streamId FROM Channel WHERE name = ?", new Object[]{channel})) {
            assertTrue(channel, cursor.moveToFirst());
            return cursor.getInt(0);
        }
    }
}
