package app.logging;

import android.util.Log;

/** Debug log lines, tagged with the caller's class. */
public final class AppLog {
    public static void log(Object caller, String message) {
        // A null caller uses a fixed tag. A null message logs as "null".
        Log.d(caller == null ? "AppLog" : caller.getClass().getSimpleName(), String.valueOf(message));
    }

    private AppLog() {
    }
}
