package app.log;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

/** Debug log lines and short messages to the user. */
public final class AppLog {
    /** A debug line tagged with the caller's class. */
    public static void log(Object caller, String message) {
        // A null caller falls back to a fixed tag. A null message logs as the text "null".
        Log.d(caller == null ? "AppLog" : caller.getClass().getSimpleName(), String.valueOf(message));
    }

    /** A short message shown over the screen of the given view. */
    public static void showMessage(View view, String message) {
        Toast.makeText(view.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    private AppLog() {
    }
}
