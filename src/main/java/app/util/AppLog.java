package app.util;

import android.util.Log;

/** Date text and debug lines of the browse screens (the sports screens' date text, under this name). */
public final class AppLog extends app.common.AppLog {
    /**
     * Static helpers only; the private constructor keeps the class from being instantiated.
     */
    private AppLog() {
    }

    public static String formatDate(long time, String pattern) {
        return format(time, pattern);
    }

    /** A debug line tagged with the caller's class name. */
    public static void log(Object caller, String message) {
        Log.d(caller.getClass().getSimpleName(), message);
    }
}
