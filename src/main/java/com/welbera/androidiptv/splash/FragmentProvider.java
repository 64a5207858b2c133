/*
 * Function object that returns the fragment passed to its constructor; the splash screen uses it
 * as the source of its view model store owner.
 */
package com.welbera.androidiptv.splash;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public final Fragment fragment;
}
