package core;

import android.util.Log;

/** Logs a reply the portal answered with an error code. */
public final class AppLog {
    private AppLog() {
    }

    public static void log(Object source, String message) {
        // The tag is the source's simple class name, so source must not be null.
        Log.w(source.getClass().getSimpleName(), message);
    }
}
