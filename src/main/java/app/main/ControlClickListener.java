/*
 * Click handler shared by the playback controls, where the index given at construction picks the
 * action. Index 0 logs the current view mode and switches PREVIEW to FULLSCREEN, and any other
 * index moves the view model one channel up.
 */
package app.main;

import android.view.View;

import app.log.AppLog;

public final class ControlClickListener implements View.OnClickListener {
    public final int index;
    public final PlaybackFragment fragment;

    public ControlClickListener(PlaybackFragment playbackFragment, int i) {
        this.index = i;
        this.fragment = playbackFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            case 0: {
                PlaybackFragment fragment = this.fragment;
                StringBuilder builder = new StringBuilder().append("Playback Mode ");
                ViewMode viewMode = fragment.getViewModel().viewMode.getValue();
                AppLog.log(fragment, builder.append(viewMode != null ? viewMode.name() : null).toString());
                // Only PREVIEW changes, so a click while the mode is already FULLSCREEN leaves it
                // as it is and never toggles back.
                if (fragment.getViewModel().viewMode.getValue() == ViewMode.PREVIEW) {
                    fragment.getViewModel().viewMode.setValue(ViewMode.FULLSCREEN);
                }
                return;
            }
            default:
                this.fragment.getViewModel().channelUp();
                return;
        }
    }
}
