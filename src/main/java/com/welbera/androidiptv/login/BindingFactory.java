/*
 * A function reference to FragmentLoginBinding.bind. LoginFragment passes it to its view-binding
 * delegate, which uses it to turn a view into a login binding.
 */
package com.welbera.androidiptv.login;

import android.view.View;

import databinding.FragmentLoginBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class BindingFactory extends FunctionReferenceImpl implements Function1 {
    public static final BindingFactory INSTANCE = new BindingFactory();

    public BindingFactory() {
        super(1, FragmentLoginBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/FragmentLoginBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View p1 = (View) o;
        // A null view fails here with an exception, before bind runs.
        Intrinsics.checkNotNullParameter(p1, "p0");
        return FragmentLoginBinding.bind(p1);
    }

}
