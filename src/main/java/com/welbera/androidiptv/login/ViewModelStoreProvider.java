/*
 * Passes the shared owner lazy, with a label string, to a helper and returns the helper's result
 * as the store for LoginFragment's view model.
 */
package com.welbera.androidiptv.login;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy lazy;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return androidx.activity.i_2.d(lazy, "owner.viewModelStore");
    }

}
