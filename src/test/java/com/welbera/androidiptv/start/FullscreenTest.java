package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.ComponentActivity;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.main.PlaybackFragment;
import app.ui.player.LiveControllerView;
import app.ui.surface.ExoMediaPlayer;

import com.google.android.exoplayer2.Player;
import com.welbera.androidiptv.views.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's fullscreen option: the playing channel fills the screen with its current programme, the channel
 * keys go through the guide's channels, and BACK returns to the preview.
 */
@RunWith(RobolectricTestRunner.class)
public class FullscreenTest {
    @Test
    public void theFullscreenShowsTheProgrammeTheChannelKeysZapAndBackReturnsToThePreview() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        PlaybackFragment screen = GuideTest.openGuide(driver);
        View guide = GuideTest.guide(screen).requireView();
        driver.waitUntil(() -> AppDriver.find(guide, "Harbour News") != null);
        AppDriver.find(guide, "Harbour News").performClick();
        ExoMediaPlayer engine = (ExoMediaPlayer) screen.mediaPlayer;
        // playing() also keeps the stream looping, so the wait cannot miss it when the one-second
        // tone ends.
        driver.waitUntil(() -> playing(engine).endsWith("/101.ts"));

        // the fifth option (id 4) goes fullscreen: the controller shows the channel's programme of this hour
        driver.chooseOption(screen, 4);
        ViewGroup preview = screen.requireView().findViewById(R.id.preview);
        // The expected title is read from the database for the current hour, so the test does not
        // depend on the clock.
        String harbour = GuideTest.programmeOnNow(GuideTest.database(), "harbour.news");
        driver.waitUntil(() -> AppDriver.find(preview, harbour) != null);

        // One channel-up moves from harbour.news on 101.ts to city.report on 102.ts.
        preview.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_CHANNEL_UP));
        String city = GuideTest.programmeOnNow(GuideTest.database(), "city.report");
        driver.waitUntil(() -> playing(engine).endsWith("/102.ts") && AppDriver.find(preview, city) != null);

        // a tap pauses: its release toggles the playback once
        long t = SystemClock.uptimeMillis();
        // Down and up at the same point 50 ms apart make a tap, not a swipe.
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1, 1, 0));
        driver.step();
        assertFalse(engine.player.getPlayWhenReady());
        LiveControllerView controls = (LiveControllerView) ((VideoView) preview).getControllerContainer().getChildAt(0);
        assertEquals(LiveControllerView.PlayingState.PAUSED, controls.getPlayingState());

        ((ComponentActivity) driver.current()).getOnBackPressedDispatcher().onBackPressed();
        // The city programme leaving the preview shows that fullscreen has ended.
        driver.waitUntil(() -> AppDriver.find(preview, city) == null);
        assertEquals(View.VISIBLE, screen.requireView().findViewById(R.id.nav_content).getVisibility());
    }

    private static String playing(ExoMediaPlayer engine) {
        // a live channel's stream doesn't end: each channel's new player loops the portal's one-second tone, from its start if it ended first
        engine.player.setRepeatMode(Player.REPEAT_MODE_ONE);
        if (engine.player.getPlaybackState() == Player.STATE_ENDED) engine.player.seekTo(0);
        // Returns an empty string while not playing, so endsWith waits keep waiting.
        return engine.isPlaying() ? engine.player.getCurrentMediaItem().localConfiguration.uri.toString() : "";
    }
}
