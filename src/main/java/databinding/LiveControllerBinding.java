package databinding;

import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** Binding of live_controller: the switcher between the playing and paused layouts, and the clock. */
public final class LiveControllerBinding {
    public final ConstraintLayout root;
    public final Guideline guideline1;
    public final LiveControllerPausedBinding pausedView;
    public final LiveControllerPlayingBinding playingView;
    public final ViewSwitcher switcher;
    public final TextView txtCurrentTime;

    /**
     * All views are passed in already found. The nested bindings hold the switcher's two layouts,
     * and each has its own programProgress and title.
     */
    public LiveControllerBinding(ConstraintLayout root, Guideline guideline1, LiveControllerPausedBinding pausedView,
            LiveControllerPlayingBinding playingView, ViewSwitcher switcher, TextView txtCurrentTime) {
        this.root = root;
        this.guideline1 = guideline1;
        this.pausedView = pausedView;
        this.playingView = playingView;
        this.switcher = switcher;
        this.txtCurrentTime = txtCurrentTime;
    }
}
