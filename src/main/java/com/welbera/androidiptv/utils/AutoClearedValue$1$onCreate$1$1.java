/*
 * DefaultLifecycleObserver whose onCreate, onStart, onResume, onPause and onStop bodies are empty,
 * so those events pass without effect. onDestroy is the one callback with a body, and the only one
 * that marks its owner @NotNull.
 */
package com.welbera.androidiptv.utils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

import org.jetbrains.annotations.NotNull;

public final class AutoClearedValue$1$onCreate$1$1 implements DefaultLifecycleObserver {
    @Override
    public final void onCreate(LifecycleOwner owner) {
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
    public final void onDestroy(@NotNull LifecycleOwner owner) {
        throw null;
    }
}
