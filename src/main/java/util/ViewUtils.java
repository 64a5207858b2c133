package util;

import android.view.LayoutInflater;
import android.view.View;

/** View helpers. */
public final class ViewUtils {
    private ViewUtils() {
    }

    /** The layout inflater of the view's context. */
    public static LayoutInflater getLayoutInflater(View view) {
        // The inflater resolves themed attributes against the view's context.
        return LayoutInflater.from(view.getContext());
    }
}
