package com.welbera.androidiptv.player.local;

import androidx.activity.i_2;

import eb.e;

import org.jetbrains.annotations.NotNull;

import qb.Function0;

import rb.Lambda;

/**
 * The owner is resolved on first use, and the view model is kept in that owner's store.
 */
public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final e owner;

    public ViewModelStoreProvider(e owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    @NotNull
    public final Object invoke() {
        return i_2.d(this.owner, "owner.viewModelStore");
    }
}
