/*
 * Supplies the catchup player fragment's argument Bundle as a no-argument function, which
 * CatchupPlayerFragment's constructor passes along with CatchupPlayerFragmentArgs.class; the
 * bundle is read again on every call.
 */
package com.welbera.androidiptv.player.catchup;

import android.os.Bundle;

import androidx.fragment.app.p_2;

import org.jetbrains.annotations.NotNull;

import qb.Function0;

import rb.Lambda;

import strings.StringBuilderFactory;

public final class ArgumentsProvider extends Lambda implements Function0 {
    public final p_2 fragment;

    public ArgumentsProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    @NotNull
    public final Object invoke() {
        Bundle arguments = this.fragment.n;
        // A missing bundle is an error, not a null result: it throws IllegalStateException naming
        // the fragment through its toString.
        if (arguments == null) {
            throw new IllegalStateException(StringBuilderFactory.newBuilder("Fragment ").append(this.fragment).append(" has null arguments").toString());
        } else {
            return arguments;
        }
    }
}
