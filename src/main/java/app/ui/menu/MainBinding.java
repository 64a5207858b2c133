package app.ui.menu;

import android.view.View;
import android.widget.CompoundButton;

import androidx.fragment.app.FragmentContainerView;

import com.welbera.androidiptv.views.VideoView;

/** The main screen's views as the focus listener and the mobile screen use them (fragment_main). */
public class MainBinding {
    public final View root;
    public final FragmentContainerView dataContent;
    public final VideoView videoView;
    /** The content pane. */
    public final View contentView;
    /** The navigation pane laid over the screen's left side. */
    public final View overlayView;
    /** The options switch of layouts that have one (none in fragment_main). */
    public final CompoundButton toggle;

    /**
     * Nothing here looks the views up or checks them; each field is whatever the caller passes, so
     * a layout without a switch leaves toggle for the callers to test.
     */
    public MainBinding(View root, FragmentContainerView dataContent, VideoView videoView, View contentView, View overlayView, CompoundButton toggle) {
        this.root = root;
        this.dataContent = dataContent;
        this.videoView = videoView;
        this.contentView = contentView;
        this.overlayView = overlayView;
        this.toggle = toggle;
    }

    /**
     * Returns the same view as the root field, for callers that expect a getRoot method.
     */
    public View getRoot() {
        return root;
    }
}
