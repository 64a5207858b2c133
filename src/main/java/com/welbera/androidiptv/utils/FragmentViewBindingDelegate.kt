package com.welbera.androidiptv.utils

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.reflect.KProperty

/**
 * A fragment's view binding, made from its view on first read and dropped when the view is
 * destroyed.
 */
class FragmentViewBindingDelegate<T : Any>(
    val fragment: Fragment,
    val viewBindingFactory: (View) -> T,
) {
    private var binding: T? = null

    init {
        fragment.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Every new view gets its own observer, which clears the binding when that view is
                // destroyed; the next read then binds the new view. A null owner adds nothing.
                fragment.viewLifecycleOwnerLiveData.observe(fragment) { viewOwner ->
                    viewOwner?.lifecycle?.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            binding = null
                        }
                    })
                }
            }
        })
    }

    operator fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        binding?.let { return it }
        // requireView throws if this is read before the view exists or after it is destroyed.
        return viewBindingFactory(thisRef.requireView()).also { binding = it }
    }
}
