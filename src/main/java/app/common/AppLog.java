package app.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date text of the sports screens. */
public class AppLog {
    protected AppLog() {
    }

    public static String format(long time, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }

    /** A debug line tagged with the caller's class. */
    public static void log(Object caller, String message) {
        android.util.Log.d(caller == null ? "AppLog" : caller.getClass().getSimpleName(), String.valueOf(message));
    }
}
