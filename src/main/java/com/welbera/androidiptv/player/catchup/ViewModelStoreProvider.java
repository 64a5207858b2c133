/*
 * Returns whatever i_2.d yields for the shared owner holder and the label "owner.viewModelStore";
 * the player fragment passes it as the store argument when it builds its view model.
 */
package com.welbera.androidiptv.player.catchup;

import androidx.activity.i_2;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    @NotNull
    public final Object invoke() {
        return i_2.d(this.owner, "owner.viewModelStore");
    }
}
