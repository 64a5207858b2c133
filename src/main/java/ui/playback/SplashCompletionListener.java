/*
 * Once the MediaPlayer reports that playback is complete, navigates from the held SplashFragment
 * along the splash-to-auth action. It passes null, so the destination gets no arguments.
 */
package ui.playback;

import android.media.MediaPlayer;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.welbera.androidiptv.splash.SplashFragment;

public final class SplashCompletionListener implements MediaPlayer.OnCompletionListener {
    public final SplashFragment fragment;

    public SplashCompletionListener(SplashFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).navigate(R.id.action_splashFragment_to_authFragment, null);
    }
}
