/*
 * Key handler for the playback view that acts on key-down events only. Up keys call channelUp,
 * down keys call channelDown, and space or play/pause calls togglePlayback. Every path returns
 * false, so the event is never marked as consumed.
 */
package app.main;

import android.view.KeyEvent;
import android.view.View;

public final class RemoteKeyListener implements View.OnKeyListener {
    public final PlaybackFragment fragment;

    public RemoteKeyListener(PlaybackFragment playbackFragment) {
        this.fragment = playbackFragment;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        PlaybackFragment fragment = this.fragment;
        // 19/166: DPAD_UP/CHANNEL_UP, 20/167: DPAD_DOWN/CHANNEL_DOWN, 62/85: SPACE/MEDIA_PLAY_PAUSE
        if (keyEvent.getAction() == 0) {
            // Key 19 jumps straight to channelUp below, and 166 reaches the same call only after
            // the other codes have been ruled out.
            if (i != 19) {
                if (i == 20) {
                    fragment.getViewModel().channelDown();
                    return false;
                }
                if (i == 62 || i == 85) {
                    fragment.togglePlayback();
                    return false;
                }
                if (i != 166) {
                    if (i != 167) {
                        return false;
                    }
                    fragment.getViewModel().channelDown();
                    return false;
                }
            }
            fragment.getViewModel().channelUp();
        }
        return false;
    }
}
