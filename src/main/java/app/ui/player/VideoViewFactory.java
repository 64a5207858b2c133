/*
 * Lambda that creates a new VideoView on each invoke, with layout params that make it fill a
 * FrameLayout parent.
 */
package app.ui.player;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.VideoView;

public final class VideoViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;

    public VideoViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        VideoView videoView = new VideoView(this.context);
        // -1 is MATCH_PARENT in both directions.
        videoView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return videoView;
    }
}
