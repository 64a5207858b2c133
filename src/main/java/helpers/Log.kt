package helpers

import android.util.Log

/** A debug line of the theme screens. */
fun log(message: String) {
    // The tag is fixed as Themes at debug level; filter on that tag to see these lines.
    Log.d("Themes", message)
}
