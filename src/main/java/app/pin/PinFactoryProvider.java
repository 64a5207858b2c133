/*
 * A no-argument function that returns the injected navigation factory unchanged; the pin view
 * model lazy calls it to obtain the factory that creates PinViewModel.
 */
package app.pin;

import app.di.NavigationViewModelFactory;

public final class PinFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NavigationViewModelFactory $factory;

    public PinFactoryProvider(NavigationViewModelFactory navigationViewModelFactory) {
        super(0);
        this.$factory = navigationViewModelFactory;
    }

    @Override
    public final Object invoke() {
        return this.$factory;
    }
}
