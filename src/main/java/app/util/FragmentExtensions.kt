package app.util

import android.view.View
import androidx.fragment.app.Fragment
import app.di.AppComponent
import com.welbera.androidiptv.app.IPTVApplication

/** The application's dependency graph, as seen from a screen. */
fun Fragment.appComponent(): AppComponent =
    (requireContext().applicationContext as IPTVApplication).appComponent.value

/** True when this view is the given view or lies inside it. */
fun View?.isChildOf(parent: View): Boolean = this != null && ContextInflater.isDescendantOf(this, parent)

/** A TV box rather than a phone or tablet. */
fun Fragment.isTv(): Boolean = ContextInflater.isTv(this)

/** The view binding of the fragment's view (made on first use after the view exists). */
fun <T : Any> Fragment.viewBinding(bind: (View) -> T) = fragmentViewBinding(bind)
