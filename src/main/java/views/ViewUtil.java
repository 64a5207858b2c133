package views;

import android.graphics.PorterDuff;

import com.google.android.material.internal.ViewUtils;

/**
 * View attribute parsing, on Material's ViewUtils.
 */
public final class ViewUtil {
    private ViewUtil() {
    }

    /** The tint mode an XML tintMode value names, or defaultMode for an unknown value. */
    public static PorterDuff.Mode parseTintMode(int value, PorterDuff.Mode defaultMode) {
        // For example, 5 (src_in) gives SRC_IN.
        return ViewUtils.parseTintMode(value, defaultMode);
    }
}
