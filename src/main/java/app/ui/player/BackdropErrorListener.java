/*
 * Forwards a MediaPlayer error on a backdrop video to BackdropView.onVideoError, with the captured
 * view and backdrop and the failing player.
 */
package app.ui.player;

import android.media.MediaPlayer;

import com.welbera.androidiptv.views.BackdropView;

import app.util.Backdrop;

public final class BackdropErrorListener implements MediaPlayer.OnErrorListener {
    public final BackdropView backdropView;
    public final Backdrop backdrop;

    public BackdropErrorListener(BackdropView backdropView, Backdrop backdrop) {
        this.backdropView = backdropView;
        this.backdrop = backdrop;
    }

    @Override
    public final boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        BackdropView.onVideoError(this.backdropView, this.backdrop, mediaPlayer);
        // Returning true marks the error as handled, so MediaPlayer does not also call its
        // completion listener.
        return true;
    }
}
