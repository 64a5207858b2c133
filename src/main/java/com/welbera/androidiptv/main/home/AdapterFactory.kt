/*
 * Creates a fresh HomeAdapter on each call, serving as HomeFragment's lazy adapter initializer.
 */
package com.welbera.androidiptv.main.home

import x7.HomeAdapter

internal object AdapterFactory : () -> HomeAdapter {
    override fun invoke() = HomeAdapter()
}
