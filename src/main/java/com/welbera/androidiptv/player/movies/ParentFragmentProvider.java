/*
 * Function object that returns the fragment given to its constructor, unchanged; the movie player
 * uses it as the source of its view model store owner.
 */
package com.welbera.androidiptv.player.movies;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements Function0 {
    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public final Fragment fragment;
}
