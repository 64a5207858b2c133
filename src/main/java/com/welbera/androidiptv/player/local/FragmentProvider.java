/*
 * Wraps one fragment as a no-argument function that returns it unchanged on every call;
 * LocalPlayerFragment passes it to ViewModelOwnerProvider.
 */
package com.welbera.androidiptv.player.local;

import androidx.fragment.app.Fragment;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Object invoke() {
        return this.fragment;
    }
}
