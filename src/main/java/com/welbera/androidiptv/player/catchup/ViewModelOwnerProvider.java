package com.welbera.androidiptv.player.catchup;

import androidx.lifecycle.f1_2;

import org.jetbrains.annotations.NotNull;

import qb.Function0;

import rb.Lambda;

/**
 * Casts whatever the provider returns to f1_2. Any other object fails with ClassCastException.
 */
public final class ViewModelOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public ViewModelOwnerProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    @NotNull
    public final Object invoke() {
        return (f1_2) this.provider.invoke();
    }
}
