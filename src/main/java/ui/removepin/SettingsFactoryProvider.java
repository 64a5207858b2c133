/*
 * Returns the NavigationViewModelFactory it was given; RemovePinDialog uses it as the factory
 * producer for the view model scoped to the parent fragment.
 */
package ui.removepin;

import app.di.NavigationViewModelFactory;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SettingsFactoryProvider extends Lambda implements Function0 {
    public final NavigationViewModelFactory factory;

    @Override
    public final Object invoke() {
        return this.factory;
    }

    public SettingsFactoryProvider(NavigationViewModelFactory factory) {
        super(0);
        this.factory = factory;
    }
}
