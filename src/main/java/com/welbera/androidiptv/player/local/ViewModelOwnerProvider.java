/*
 * Turns a fragment-returning function into one whose result is typed as a ViewModelStoreOwner, for
 * the local player's shared owner holder.
 */
package com.welbera.androidiptv.player.local;

import androidx.lifecycle.ViewModelStoreOwner;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public ViewModelOwnerProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    @NotNull
    public final Object invoke() {
        // A provider result that is not a ViewModelStoreOwner fails here with ClassCastException.
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
