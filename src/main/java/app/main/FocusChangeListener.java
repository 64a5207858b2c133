/*
 * Global focus-change callback tied to one playback fragment and its main binding. On non-touch
 * devices it may hand focus to the video view and log the view that lost focus, and on touch
 * devices it does nothing.
 */
package app.main;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentContainerView;

import app.log.AppLog;
import app.ui.menu.MainBinding;
import app.util.ContextInflater;

public final class FocusChangeListener implements ViewTreeObserver.OnGlobalFocusChangeListener {
    public final MainBinding binding;
    public final PlaybackFragment fragment;

    public FocusChangeListener(MainBinding mainBinding, PlaybackFragment playbackFragment) {
        this.fragment = playbackFragment;
        this.binding = mainBinding;
    }

    @Override
    public final void onGlobalFocusChanged(View view, View view2) {
        PlaybackFragment fragment = this.fragment;
        MainBinding binding = this.binding;
        // On non-touch devices, focus goes back to the video view once it leaves the data content
        if (!ContextInflater.isTouchDevice(fragment)) {
            // A null old view, meaning nothing held focus before, is treated like one inside
            // dataContent and sends focus to the video view. An old view that isDescendantOf does
            // not place in dataContent returns early.
            if (view != null) {
                FragmentContainerView dataContent = binding.dataContent;
                if (!ContextInflater.isDescendantOf(view, dataContent)) {
                    return;
                }
            }
            binding.videoView.requestFocus();
            AppLog.log(fragment, "requestFocus:focus videoView " + view);
        }
    }
}
