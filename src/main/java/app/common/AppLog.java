package app.common;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Date text of the sports screens. */
public class AppLog {
    protected AppLog() {
    }

    /** A debug line tagged with the class of the object that logs it. */
    public static void log(Object source, String message) {
        android.util.Log.d(source.getClass().getSimpleName(), message);
    }

    public static String format(long time, String pattern) {
        // A new formatter per call, as SimpleDateFormat is not thread-safe; Locale.US keeps month
        // and day names in English.
        return new SimpleDateFormat(pattern, Locale.US).format(new Date(time));
    }
}
