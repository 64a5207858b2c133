package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.exoplayer2.Player;
import com.welbera.androidiptv.app.IPTVApplication;

import app.ui.surface.ExoMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import media.MediaSourceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalHolder;

/** The preview engine as the component builds it: a start position asked for before the stream is ready. */
@RunWith(RobolectricTestRunner.class)
public class ExoMediaPlayerTest {
    @Test
    public void aPositionAskedForBeforeTheStreamIsReadyIsShownAndAppliedWhenReady() throws Exception {
        ExoMediaPlayer engine = engineWithTheMovie();
        String stream = engine.mediaSourceInfo.url;
        List<Integer> events = new ArrayList<>();
        engine.setPlaybackListener(events::add);

        engine.playFromPosition(600L);
        // not ready yet: the asked position is what the screen shows, and a seek only moves it
        assertEquals(600L, engine.getCurrentPosition());
        engine.seekTo(700L);
        assertEquals(700L, engine.getCurrentPosition());

        // This driver is never started. It only runs the looper and background work.
        AppDriver driver = new AppDriver();
        driver.waitUntil(() -> engine.player.getPlaybackState() >= Player.STATE_READY);
        // applied at READY: nothing is pending any more and the player itself is there (or at the one-second end)
        driver.waitUntil(() -> engine.pendingPosition == 0L);
        // The check is at least 700 because the seek replaced the asked 600 and playback may have
        // run on past it.
        assertTrue(String.valueOf(engine.player.getCurrentPosition()), engine.player.getCurrentPosition() >= 700L);
        assertEquals(stream, engine.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(events.toString(), events.contains(1001));
    }

    @Test
    public void aPauseWhileBufferingHoldsAndASeekWhilePausedIsApplied() throws Exception {
        ExoMediaPlayer engine = engineWithTheMovie();

        engine.playFromPosition(0L);
        // Paused before READY. The check below shows the pause held through buffering.
        engine.pause();
        AppDriver driver = new AppDriver();
        driver.waitUntil(() -> engine.player.getPlaybackState() == Player.STATE_READY);
        assertFalse(engine.player.getPlayWhenReady());

        engine.seekTo(500L);
        driver.waitUntil(() -> engine.pendingPosition == 0L && engine.player.getCurrentPosition() == 500L);
    }

    /** The component's engine, given the portal's movie 201 as its source. */
    private static ExoMediaPlayer engineWithTheMovie() throws Exception {
        IPTVApplication app = ApplicationProvider.getApplicationContext();
        ExoMediaPlayer engine = app.getAppComponent().getValue().mediaPlayerProvider.get();
        MediaSourceInfo info = new MediaSourceInfo();
        // This drops the base URL's last path segment, so a base ending in /api/ loses /api/, then
        // appends the movie's path.
        info.url = PortalHolder.portal().baseUrl().replaceFirst("/[^/]*/?$", "") + "/movie/demo/demo1234/201.mp4";
        engine.setMediaSourceInfo(info);
        return engine;
    }
}
