package app.reporting;

import android.util.Log;

import com.bugsnag.android.BreadcrumbType;

import java.util.Map;

/** The error reporter's breadcrumbs; the reporting service is not part of this build, so they go to the log. */
public final class Log2 {
    private static final Log2 INSTANCE = new Log2();

    public static Log2 get() {
        return INSTANCE;
    }

    public void leaveBreadcrumb(BreadcrumbType type, String message, Map metadata) {
        // String concatenation prints a null message or map as "null" instead of throwing.
        Log.i("Log2", type + ": " + message + " " + metadata);
    }
}
