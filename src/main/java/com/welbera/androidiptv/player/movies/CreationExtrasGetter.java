/*
 * Produces the CreationExtras used when a view model is created through this package's view model
 * lazy. It resolves the shared owner Lazy and asks the owner for its default creation extras when
 * it offers a default factory, falling back to the empty extras otherwise.
 */
package com.welbera.androidiptv.player.movies;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class CreationExtrasGetter extends Lambda implements Function0 {
    public CreationExtrasGetter(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        // Resolving the Lazy here, not in the constructor, keeps the owner lookup deferred until
        // the view model is first requested.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
        boolean isFactoryOwner = owner instanceof HasDefaultViewModelProviderFactory;
        HasDefaultViewModelProviderFactory factoryOwner = null;
        if (isFactoryOwner) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }

        CreationExtras extras = null;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        }

        CreationExtras result = extras;
        // Handles both an owner without a default factory and one that returns null, so the result
        // is never null.
        if (extras == null) {
            result = CreationExtras.Empty.INSTANCE;
        }

        return result;
    }

    public final Lazy lazy;
}
