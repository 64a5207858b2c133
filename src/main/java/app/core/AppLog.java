package app.core;

import android.util.Log;

/** Warnings tagged with the caller's class. */
public final class AppLog {
    public static void warn(Object caller, String message) {
        // A null caller gets the tag "AppLog", and a null message is logged as "null".
        Log.w(caller == null ? "AppLog" : caller.getClass().getSimpleName(), String.valueOf(message));
    }

    private AppLog() {
    }
}
