/*
 * Shared function-reference object that turns a splash view into its FragmentSplashBinding by
 * calling FragmentSplashBinding.bind. The splash fragment's view binding delegate uses INSTANCE to
 * bind on demand.
 */
package com.welbera.androidiptv.splash;

import android.view.View;

import databinding.FragmentSplashBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentSplashBindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final FragmentSplashBindingFactory INSTANCE = new FragmentSplashBindingFactory();

    public FragmentSplashBindingFactory() {
        super(1, FragmentSplashBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/FragmentSplashBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // A null view fails this check with an exception before bind is reached.
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentSplashBinding.bind(view);
    }
}
