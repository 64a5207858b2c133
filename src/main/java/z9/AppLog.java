package z9;

/** Debug lines of the playlist code, tagged with the caller's class name. */
public final class AppLog {
    private AppLog() {
    }

    /**
     * Caller and message go to app.util.AppLog.log as given.
     */
    public static void log(Object caller, String message) {
        app.util.AppLog.log(caller, message);
    }
}
