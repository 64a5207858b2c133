/*
 * A no-argument function that returns the injected navigation factory unchanged; the settings view
 * model lazy calls it to get the factory that creates SettingsViewModel.
 */
package app.pin;

import app.di.NavigationViewModelFactory;

public final class SettingsFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NavigationViewModelFactory $factory;

    public SettingsFactoryProvider(NavigationViewModelFactory navigationViewModelFactory) {
        super(0);
        this.$factory = navigationViewModelFactory;
    }

    @Override
    public final Object invoke() {
        return this.$factory;
    }
}
