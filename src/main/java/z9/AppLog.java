package z9;

import android.util.Log;

/** Debug lines of the playlist code, tagged with the caller's class name. */
public final class AppLog {
    private AppLog() {
    }

    public static void log(Object caller, String message) {
        Log.d(caller.getClass().getSimpleName(), message);
    }
}
