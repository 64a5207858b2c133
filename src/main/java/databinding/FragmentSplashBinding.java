package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import apkukrebrands.ltqdeluxe.venextv.R;

/** View binding of layout fragment_splash. */
public final class FragmentSplashBinding implements ViewBinding {
    public final FrameLayout root;
    public final VideoView videoView;

    private FragmentSplashBinding(FrameLayout root, VideoView videoView) {
        this.root = root;
        this.videoView = videoView;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }

    public static FragmentSplashBinding bind(View view) {
        // The root must be a FrameLayout or the cast throws. A layout without video_view leaves
        // videoView null.
        return new FragmentSplashBinding((FrameLayout) view, view.findViewById(R.id.video_view));
    }
}
