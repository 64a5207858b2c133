package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import androidx.fragment.app.Fragment;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.main.PlaybackFragment;
import app.ui.surface.ExoMediaPlayer;

import org.junit.Test;
import portal.Portal;
import portal.PortalHolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import sports.SportsFragment;

/**
 * The sports entry of the main screen's menu: the sports menu lists the portal's event categories, the schedule shows
 * the chosen category's events of its first date with their channel, the focused event lists its channels, and a
 * click on one plays it.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsTest {
    @Test
    public void aCategorysEventsListTheirChannelsByDate() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        driver.waitUntil(() -> MainScreenTest.count(GuideTest.database(), "Channel") > 0);
        // Waiting for synced channels first means the events can be matched to channels.
        PlaybackFragment screen = (PlaybackFragment) MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        View menu = screen.requireView().findViewById(R.id.nav_content);
        ((View) AppDriver.find(menu, "Sports").getParent()).performClick();
        driver.waitUntil(() -> AppDriver.find(menu, "Tennis") != null);

        View tennis = (View) AppDriver.find(menu, "Tennis").getParent();
        // Focusing a category, not clicking it, loads its schedule.
        tennis.getOnFocusChangeListener().onFocusChange(tennis, true);
        // the tennis final shows with its channel, the football match on another channel goes
        driver.waitUntil(() -> sports(screen) != null && AppDriver.find(sports(screen).requireView(), "14:00  Harbour News") != null
                && AppDriver.find(sports(screen).requireView(), "18:30  Field Sports") == null);
        View schedule = sports(screen).requireView();

        // An event row reads as its time, two spaces, then its channel's name.
        View event = AppDriver.find(schedule, "14:00  Harbour News");
        event.getOnFocusChangeListener().onFocusChange(event, true);
        View channels = schedule.findViewById(R.id.rv_channels);
        driver.waitUntil(() -> AppDriver.find(channels, "Harbour News") != null);
        AppDriver.find(channels, "Harbour News").performClick();
        ExoMediaPlayer engine = (ExoMediaPlayer) screen.mediaPlayer;
        driver.waitUntil(() -> engine.player.getCurrentMediaItem() != null);
        // Harbour News plays stream 101.
        assertEquals("101.ts", engine.player.getCurrentMediaItem().localConfiguration.uri.getLastPathSegment());

        // football has two dates: the second one lists its own event
        View football = (View) AppDriver.find(menu, "Football").getParent();
        football.getOnFocusChangeListener().onFocusChange(football, true);
        driver.waitUntil(() -> AppDriver.find(sports(screen).requireView(), "18:30  Field Sports") != null);
        // Tomorrow as the dates list labels it. Three y's still print the full year in
        // SimpleDateFormat.
        String tomorrow = new SimpleDateFormat("dd-MM-yyy", Locale.US).format(new Date(System.currentTimeMillis() + 86_400_000L));
        View dates = sports(screen).requireView().findViewById(R.id.rv_dates);
        driver.waitUntil(() -> AppDriver.find(dates, tomorrow) != null);
        AppDriver.find(dates, tomorrow).performClick();
        driver.waitUntil(() -> AppDriver.find(sports(screen).requireView(), "20:00  Field Sports") != null
                && AppDriver.find(sports(screen).requireView(), "18:30  Field Sports") == null);

        // a refresh that fails (the portal out of reach) leaves the next one working
        Portal portal = PortalHolder.portal();
        // Counted before the portal goes out of reach, so the wait below sees a request made while
        // it is unreachable.
        int asked = portal.requestCount();
        portal.setReachable(false);
        try {
            tennis.getOnFocusChangeListener().onFocusChange(tennis, true);
            // At least one more second must also pass, so the failed request is handled before the
            // portal is reachable again.
            long failed = System.currentTimeMillis() + 1000;
            driver.waitUntil(() -> portal.requestCount() > asked && System.currentTimeMillis() > failed);
        } finally {
            // Restored even if the wait fails, so later tests find the portal reachable.
            portal.setReachable(true);
        }
        // Football again: its events load once more after the failed refresh.
        football.getOnFocusChangeListener().onFocusChange(football, true);
        driver.waitUntil(() -> AppDriver.find(sports(screen).requireView(), "18:30  Field Sports") != null);
    }

    /**
     * Null while the content pane holds another fragment.
     */
    private static Fragment sports(PlaybackFragment screen) {
        Fragment shown = screen.getChildFragmentManager().findFragmentById(R.id.data_content);
        return shown instanceof SportsFragment ? shown : null;
    }
}
