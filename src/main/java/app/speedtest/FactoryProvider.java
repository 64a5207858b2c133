/*
 * Function that always returns the factory it was built with, so a view-model lookup can take that
 * factory lazily.
 */
package app.speedtest;

import app.di.NavigationViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda implements Function0 {
    public final NavigationViewModelFactory factory;

    public FactoryProvider(NavigationViewModelFactory factory) {
        super(0);
        this.factory = factory;
    }

    @Override
    public final Object invoke() {
        return factory;
    }
}
