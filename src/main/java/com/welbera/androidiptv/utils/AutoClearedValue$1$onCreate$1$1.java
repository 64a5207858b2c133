package com.welbera.androidiptv.utils;

import androidx.lifecycle.d0_2;
import androidx.lifecycle.k_2;

import org.jetbrains.annotations.NotNull;

public final class AutoClearedValue$1$onCreate$1$1 implements k_2 {
    @Override
    public final void a(d0_2 owner) {
    }

    @Override
    public final void c(d0_2 owner) {
    }

    @Override
    public final void d() {
    }

    @Override
    public final void g() {
    }

    @Override
    public final void h(d0_2 owner) {
    }

    @Override
    public final void j(@NotNull d0_2 owner) {
        // Any call to this callback throws a NullPointerException, so this observer must not be
        // registered where j can be invoked.
        throw null;
    }
}
