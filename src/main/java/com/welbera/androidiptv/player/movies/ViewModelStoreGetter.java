/*
 * Supplies the ViewModelStore for a view model lazy by passing the shared owner Lazy and the label
 * "owner.viewModelStore" to ViewModelStoreOutline.storeOf, so the owner stays unresolved until
 * invoked.
 */
package com.welbera.androidiptv.player.movies;

import androidx.activity.ViewModelStoreOutline;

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
        return ViewModelStoreOutline.storeOf(this.lazy, "owner.viewModelStore");
    }

    public final Lazy lazy;
}
