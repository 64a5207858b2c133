package reporting;

import android.util.Log;

/** The error reporter: the crash-reporting service is not part of this build, so reports go to the log. */
public final class Log2 {
    private static final Log2 INSTANCE = new Log2();

    public static Log2 getInstance() {
        return INSTANCE;
    }

    public void log(Throwable error, Object metadata) {
        // Metadata is appended after a space only when present; null leaves plain "Reported
        // error".
        Log.e("Log2", "Reported error" + (metadata == null ? "" : " " + metadata), error);
    }
}
