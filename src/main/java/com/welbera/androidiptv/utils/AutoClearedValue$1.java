/*
 * DefaultLifecycleObserver with empty onStart, onResume, onPause, onStop and onDestroy. Of all the
 * owner's lifecycle events, only onCreate, whose owner parameter is marked @NotNull, runs any
 * code.
 */
package com.welbera.androidiptv.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import org.jetbrains.annotations.NotNull;

public final class AutoClearedValue$1 implements DefaultLifecycleObserver {
    @Override
    public final void onCreate(@NotNull LifecycleOwner owner) {
        throw null;
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }
}
