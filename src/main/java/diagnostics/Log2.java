package diagnostics;

import android.util.Log;

/** Breadcrumbs of the error reporter; the reporting service is not part of this build, so they go to the log. */
public final class Log2 {
    public static void write(String message) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.i("Log2", String.valueOf(message));
    }

    private Log2() {
    }
}
