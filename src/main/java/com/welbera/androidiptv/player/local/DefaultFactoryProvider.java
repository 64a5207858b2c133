/*
 * Supplies the creation extras used to build the local player's view model, taken from the owner
 * holder that it shares with ViewModelStoreProvider.
 */
package com.welbera.androidiptv.player.local;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public DefaultFactoryProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    // Falls back to empty creation extras when the owner supplies none.
    @Override
    @NotNull
    public final Object invoke() {
        // Reading the holder resolves the fragment; any value that is not a ViewModelStoreOwner
        // fails this cast with ClassCastException.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        // An owner that does not implement HasDefaultViewModelProviderFactory skips straight to
        // CreationExtras.Empty.
        HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        CreationExtras extras;
        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
            if (extras != null) {
                return extras;
            }
        }

        extras = CreationExtras.Empty.INSTANCE;
        return extras;
    }
}
