package app.extensions

import android.view.View
import androidx.fragment.app.Fragment
import app.util.ContextInflater
import app.util.fragmentViewBinding as sharedViewBinding

/** The view binding of a fragment's view (the screens' shared delegate, under the recordings screen's name). */
fun <T : Any> Fragment.fragmentViewBinding(bind: (View) -> T) = sharedViewBinding(bind)

/** A TV box rather than a phone or tablet. */
fun Fragment.isTv(): Boolean = ContextInflater.isTv(this)
