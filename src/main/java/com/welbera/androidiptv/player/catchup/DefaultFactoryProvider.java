package com.welbera.androidiptv.player.catchup;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.s_2;

import eb.e;

import org.jetbrains.annotations.NotNull;

import qb.Function0;

import rb.Lambda;

/**
 * Supplies creation extras from the same lazy owner that supplies the store.
 */
public final class DefaultFactoryProvider extends Lambda implements Function0 {
    public final e owner;

    public DefaultFactoryProvider(e owner) {
        super(0);
        this.owner = owner;
    }

    // Falls back to empty creation extras when the owner supplies none.
    @Override
    @NotNull
    public final Object invoke() {
        f1_2 storeOwner = r0_2.a(this.owner);
        // An owner that is not an s_2 cannot give extras and gets the empty fallback.
        s_2 factoryOwner = storeOwner instanceof s_2 ? (s_2) storeOwner : null;
        z0.a_2 extras;
        if (factoryOwner != null) {
            extras = factoryOwner.d();
            // A null result from d() also falls back rather than being passed on.
            if (extras != null) {
                return extras;
            }
        }

        extras = z0.a_2.a_3.b;
        return extras;
    }
}
