/*
 * Forwards the end of a backdrop video to BackdropView.onVideoCompleted, passing along the view
 * and backdrop captured at construction.
 */
package app.ui.player;

import android.media.MediaPlayer;

import com.welbera.androidiptv.views.BackdropView;

import app.util.Backdrop;

public final class BackdropCompletionListener implements MediaPlayer.OnCompletionListener {
    public final BackdropView backdropView;
    public final Backdrop backdrop;

    public BackdropCompletionListener(BackdropView backdropView, Backdrop backdrop) {
        this.backdropView = backdropView;
        this.backdrop = backdrop;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        BackdropView.onVideoCompleted(this.backdropView, this.backdrop);
    }
}
