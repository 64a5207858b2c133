/*
 * Calls the wrapped provider and casts its result to ViewModelStoreOwner. A provider that returns
 * anything else fails with a ClassCastException when the owner lazy is first read.
 */
package com.welbera.androidiptv.login;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public ViewModelStoreOwnerProvider(FragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }

}
