package viewcompat;

import android.view.ViewGroup;

import androidx.core.view.MarginLayoutParamsCompat;

/**
 * Relative margins, on AndroidX's MarginLayoutParamsCompat.
 */
public final class MarginSupport {
    private MarginSupport() {
    }

    /**
     * End is right in left-to-right layouts and left in right-to-left ones.
     */
    public static void setMarginEnd(ViewGroup.MarginLayoutParams params, int marginEnd) {
        MarginLayoutParamsCompat.setMarginEnd(params, marginEnd);
    }
}
