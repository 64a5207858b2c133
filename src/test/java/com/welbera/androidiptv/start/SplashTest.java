package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.VideoView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.google.gson.Gson;
import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.app.main.MainActivity;
import com.welbera.dataprovider.models.UserConfig;

import org.junit.Test;
import portal.PortalHolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

/** The splash: the config's intro video plays, then (or on a playback error) the auth screen follows. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Only compared with the URI the video view records.
     */
    private static final String VIDEO = "http://127.0.0.1/intro.mp4";

    private MainActivity mainWithIntroVideo() {
        IPTVApplication app = ApplicationProvider.getApplicationContext();
        // This config carries an intro video, so the splash plays it.
        app.getAppComponent().getValue().playlistProvider.get()
                .saveConfig(new Gson().fromJson("{\"id\": 7, \"timestamp\": 1600000000, \"intro_video\": \"" + VIDEO + "\"}", UserConfig.class));
        // stored before the main screen starts, as the start screen's download does
        shadowOf(Looper.getMainLooper()).idle();
        // setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static NavController nav(MainActivity activity) {
        return NavHostFragment.findNavController(((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment));
    }

    @Test
    public void theIntroVideoPlaysAndItsEndOpensTheAuthScreen() throws Exception {
        PortalHolder.portal();
        MainActivity activity = mainWithIntroVideo();
        // One step lets the splash load the config and start the video.
        new AppDriver().step();
        VideoView video = activity.findViewById(R.id.video_view);
        assertEquals(VIDEO, shadowOf(video).getVideoURIString());
        // started once: no start came before this one
        assertNotEquals(ShadowVideoView.START, shadowOf(video).getPrevVideoState());
        assertEquals(R.id.splashFragment, nav(activity).getCurrentDestination().getId());

        // The listener is called with a null player, so the splash must not use its argument.
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertEquals(R.id.authFragment, nav(activity).getCurrentDestination().getId());
    }

    @Test
    public void aPlaybackErrorSaysSoAndOpensTheAuthScreen() throws Exception {
        PortalHolder.portal();
        MainActivity activity = mainWithIntroVideo();
        new AppDriver().step();
        VideoView video = activity.findViewById(R.id.video_view);
        // What 1 and extra 0 are passed. The splash shows its toast and moves on whatever the
        // code.
        shadowOf(video).getOnErrorListener().onError(null, 1, 0);
        assertEquals("Error Playing Video", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.authFragment, nav(activity).getCurrentDestination().getId());
    }
}
