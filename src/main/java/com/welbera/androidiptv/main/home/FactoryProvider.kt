/*
 * Returns the captured view model factory so HomeFragment can pass it as its viewModels
 * factoryProducer.
 */
package com.welbera.androidiptv.main.home

import app.di.NavigationViewModelFactory

internal class FactoryProvider(private val factory: NavigationViewModelFactory) : () -> NavigationViewModelFactory {
    override fun invoke() = factory
}
