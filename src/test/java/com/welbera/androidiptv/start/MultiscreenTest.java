package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;

import android.view.View;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.main.PlaybackFragment;
import app.ui.surface.ExoMediaPlayer;

import com.welbera.androidiptv.multiscreen.MultiscreenFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The main screen's multiscreen option: the live categories and channels are listed, a chosen channel plays in the
 * chosen tile, and a category narrows the channels.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiscreenTest {
    @Test
    public void aChosenChannelPlaysInTheChosenTile() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        // The multiscreen lists synced live channels, so the sync has to have stored some first.
        driver.waitUntil(() -> MainScreenTest.count(GuideTest.database(), "Channel") > 0);
        PlaybackFragment screen = (PlaybackFragment) MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        // the fourth option (id 3) opens the multiscreen
        driver.chooseOption(screen, 3);
        driver.waitUntil(() -> multiscreen(driver) != null && multiscreen(driver).getView() != null);
        MultiscreenFragment multiscreen = multiscreen(driver);
        View view = multiscreen.requireView();
        driver.waitUntil(() -> AppDriver.find(view, "Sports") != null && AppDriver.find(view, "City Report") != null);

        // The second tile is chosen first, so the channel clicked next goes to tile index 1 of
        // getPlayers().
        view.findViewById(R.id.screen_2).performClick();
        AppDriver.find(view, "City Report").performClick();
        ExoMediaPlayer tile = (ExoMediaPlayer) multiscreen.getPlayers().get(1);
        driver.waitUntil(() -> tile.player.getCurrentMediaItem() != null);
        // The stream's last path segment is the channel's stream id plus ".ts", here 102 for City
        // Report.
        assertEquals("102.ts", tile.player.getCurrentMediaItem().localConfiguration.uri.getLastPathSegment());

        // the sports category lists its channel only
        AppDriver.find(view, "Sports").performClick();
        // Both conditions are needed: City Report gone alone could also be a list that is still
        // empty.
        driver.waitUntil(() -> AppDriver.find(view, "City Report") == null && AppDriver.find(view, "Field Sports") != null);
    }

    /**
     * Null until the host's primary navigation fragment is the multiscreen.
     */
    private static MultiscreenFragment multiscreen(AppDriver driver) {
        androidx.fragment.app.Fragment shown = MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        return shown instanceof MultiscreenFragment ? (MultiscreenFragment) shown : null;
    }
}
