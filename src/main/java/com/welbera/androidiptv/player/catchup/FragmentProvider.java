package com.welbera.androidiptv.player.catchup;

import androidx.fragment.app.p_2;

import org.jetbrains.annotations.NotNull;

import qb.Function0;

import rb.Lambda;

/**
 * Returns the fragment itself, which then serves as the view model store owner.
 */
public final class FragmentProvider extends Lambda implements Function0 {
    public final p_2 fragment;

    public FragmentProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Object invoke() {
        return this.fragment;
    }
}
