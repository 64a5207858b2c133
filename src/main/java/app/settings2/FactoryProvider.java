/*
 * Hands the NavigationViewModelFactory given at construction to createViewModelLazy as its factory
 * producer, returning that same instance on every call.
 */
package app.settings2;

import app.di.NavigationViewModelFactory;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FactoryProvider extends Lambda implements Function0 {
    @NotNull
    public final NavigationViewModelFactory factory;

    public FactoryProvider(@NotNull NavigationViewModelFactory navigationViewModelFactory) {
        super(0);
        this.factory = navigationViewModelFactory;
    }

    @Override
    public final Object invoke() {
        return (NavigationViewModelFactory)this.factory;
    }
}
