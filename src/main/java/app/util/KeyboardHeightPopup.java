/*
 * Popup window that measures how much screen space is hidden below its visible frame and reports
 * this to an optional listener on every layout pass of its content view. The constructor gives it
 * zero width, full height, a transparent background and resize-on-input mode, so the visible frame
 * shrinks when the input method shows.
 */
package app.util;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Used to detect keyboard height changes. */
public final class KeyboardHeightPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardHeightListener {
        void onHeightChanged(int height);
    }

    public static final int NO_HEIGHT = 0;

    @Nullable
    public KeyboardHeightListener listener;
    @NotNull
    public final Activity activity;
    @NotNull
    public final View view;
    public int maxBottom;

    public KeyboardHeightPopup(@NotNull Activity activity) {
        super(activity);
        this.activity = activity;
        this.view = new View(activity);
        setContentView(view);
        view.getViewTreeObserver().addOnGlobalLayoutListener(this);

        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);

        // maxBottom only grows, so the first layout sets it and reports 0; later, a bottom of 1200
        // under a peak of 2000 reports 800.
        int bottom = rect.bottom;
        if (bottom > maxBottom)
            maxBottom = bottom;

        // Space hidden below the largest visible bottom seen so far
        int height = maxBottom - bottom;

        // Runs on every layout even when the height is unchanged, so listeners must tolerate
        // repeated values.
        if (listener != null) {
            listener.onHeightChanged(height);
        }
    }

}
