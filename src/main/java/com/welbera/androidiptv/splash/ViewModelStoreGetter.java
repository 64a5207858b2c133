/*
 * Supplies the view model store for the splash view model lazy, passing the shared owner Lazy and
 * a label to a helper, so the owner is only resolved when invoked.
 */
package com.welbera.androidiptv.splash;


import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
    public ViewModelStoreGetter(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        return androidx.activity.i_2.d(this.lazy, "owner.viewModelStore");
    }

    public final Lazy lazy;
}
