/*
 * On a MediaPlayer error, shows "Error Playing Video" through AppLog on the video view. It then
 * takes the same splash-to-auth navigation that completion uses, so a failed video still moves on.
 */
package ui.playback;

import android.media.MediaPlayer;
import android.widget.VideoView;

import app.log.AppLog;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.welbera.androidiptv.splash.SplashFragment;

public final class SplashErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoView videoView;
    public final SplashFragment fragment;

    public SplashErrorListener(VideoView videoView, SplashFragment fragment) {
        this.videoView = videoView;
        this.fragment = fragment;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        AppLog.showMessage(videoView, "Error Playing Video");
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_splashFragment_to_authFragment, null);
        // Returning true marks the error as handled, so the player does not also call its
        // completion listener and navigate a second time.
        return true;
    }
}
