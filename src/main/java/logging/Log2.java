package logging;

import android.util.Log;

/**
 * The app's log: network traffic goes to logcat, coroutine failures are reported as errors.
 */
public final class Log2 {
    private static final Log2 INSTANCE = new Log2();

    public static Log2 getInstance() {
        return INSTANCE;
    }

    public static void log(String message) {
        // Every line shares the "OkHttp" tag, so network traffic can be filtered together.
        Log.d("OkHttp", message);
    }

    public void report(Throwable error, Object metadata) {
        // Logged at error level with the stack trace; the metadata does not reach logcat.
        Log.e("IPTV", "Unhandled error", error);
    }
}
