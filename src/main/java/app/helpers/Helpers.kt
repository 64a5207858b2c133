package app.helpers

import android.util.Log
import app.cache.Shelf

/** A time (ms) as text in the given pattern, e.g. "hh:mma". */
fun formatDate(time: Long, pattern: String): String = app.common.AppLog.format(time, pattern)

/** A debug line tagged with the receiver's class. */
fun Any.logD(message: String) {
    // The tag is the simple class name, which is empty for anonymous classes.
    Log.d(javaClass.simpleName, message)
}

/** Stores a value under the entry's key. */
fun <T : Any> Shelf.ShelfEntry.put(value: T) = put(value)
