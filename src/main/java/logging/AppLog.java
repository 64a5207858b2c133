package logging;

import android.util.Log;

/** Debug log lines, tagged with the caller's class. */
public final class AppLog {
    public static void log(Object caller, String message) {
        // String.valueOf logs a null message as the text "null".
        Log.d(tag(caller), String.valueOf(message));
    }

    public static void d(Object caller, String message) {
        Log.d(tag(caller), String.valueOf(message));
    }

    private static String tag(Object caller) {
        // A null caller gets the fixed tag "AppLog" rather than failing on getClass.
        return caller == null ? "AppLog" : caller.getClass().getSimpleName();
    }

    private AppLog() {
    }
}
