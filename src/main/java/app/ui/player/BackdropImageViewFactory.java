/*
 * Lambda that creates a new ImageView filling its FrameLayout parent on each invoke.
 */
package app.ui.player;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class BackdropImageViewFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Context context;

    public BackdropImageViewFactory(Context context) {
        super(0);
        this.context = context;
    }

    @Override
    public final Object invoke() {
        ImageView imageView = new ImageView(this.context);
        // CENTER_CROP scales the image to cover the whole view and crops the overflow instead of
        // leaving bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // -1 is MATCH_PARENT for both width and height.
        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        return imageView;
    }
}
