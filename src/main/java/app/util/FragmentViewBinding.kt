package app.util

import android.view.View
import androidx.fragment.app.Fragment
import com.welbera.androidiptv.utils.FragmentViewBindingDelegate

/** The view binding of a fragment's view, made on first use after the view exists (DrawableUtilsKt.fragmentViewBinding). */
@Suppress("UNCHECKED_CAST")
fun <T : Any> Fragment.fragmentViewBinding(bind: (View) -> T): FragmentViewBindingDelegate<T> =
    DrawableUtilsKt.fragmentViewBinding(this, bind) as FragmentViewBindingDelegate<T>
