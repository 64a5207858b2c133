/*
 * Supplies a fragment's argument Bundle to a lazy navigation-arguments holder when first asked. It
 * reads the arguments at call time, so it must run after they are set, and it throws
 * IllegalStateException naming the fragment when there are none.
 */
package com.welbera.androidiptv.player.movies;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import strings.StringBuilders;

public final class ArgumentsLazy extends Lambda implements Function0 {
    public ArgumentsLazy(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle arguments = this.fragment.mArguments;
        if (arguments != null) {
            return arguments;
        } else {
            throw new IllegalStateException(StringBuilders.startWith("Fragment ").append(this.fragment).append(" has null arguments").toString());
        }
    }

    public final Fragment fragment;
}
