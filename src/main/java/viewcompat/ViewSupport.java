package viewcompat;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * View calls grouped by subject, on AndroidX's ViewCompat.
 */
public final class ViewSupport {
    private ViewSupport() {
    }

    public static final class Accessibility {
        private Accessibility() {
        }

        /** mode: 0 none, 1 polite, 2 assertive announcements of changes. */
        public static void setLiveRegion(View view, int mode) {
            // Accessibility services announce content changes of this view as mode says.
            ViewCompat.setAccessibilityLiveRegion(view, mode);
        }
    }

    public static final class Padding {
        private Padding() {
        }

        /**
         * Left padding in left-to-right layouts, right padding in right-to-left ones.
         */
        public static int getPaddingStart(View view) {
            return ViewCompat.getPaddingStart(view);
        }

        /**
         * Start and end follow layout direction, so they swap sides in right-to-left layouts.
         */
        public static void setPaddingRelative(View view, int start, int top, int end, int bottom) {
            ViewCompat.setPaddingRelative(view, start, top, end, bottom);
        }
    }
}
