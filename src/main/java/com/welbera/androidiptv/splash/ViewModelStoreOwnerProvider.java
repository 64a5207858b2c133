/*
 * Turns the fragment-returning provider into a ViewModelStoreOwner source for the splash lazy; the
 * cast succeeds because an androidx Fragment implements ViewModelStoreOwner.
 */
package com.welbera.androidiptv.splash;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public ViewModelStoreOwnerProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }

    public final Function0 provider;
}
