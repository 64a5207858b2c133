package app.logging

import android.util.Log

/** A debug line of the app. */
fun debugLog(message: String) {
    // Every line shares one fixed tag, whatever the caller.
    Log.d("IPTV", message)
}
