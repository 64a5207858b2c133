/*
 * Returns the captured fragment so viewModels scopes HomeFragment's view model to that same
 * fragment.
 */
package com.welbera.androidiptv.main.home

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
