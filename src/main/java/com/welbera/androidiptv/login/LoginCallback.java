/*
 * A two-argument function that takes a username and a password and calls LoginFragment.login with
 * them. The fragment stores one instance as loginAction, and the dialog actions other than
 * NoOpDialogAction call it.
 */
package com.welbera.androidiptv.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

public final class LoginCallback extends Lambda implements Function2 {
    public final LoginFragment fragment;

    public LoginCallback(LoginFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        String u = (String) o;
        String p = (String) o1;
        // A null username or password fails here with an exception, before any request is built.
        Intrinsics.checkNotNullParameter(u, "u");
        Intrinsics.checkNotNullParameter(p, "p");
        KProperty<Object>[] properties = LoginFragment.bindingProperties;
        fragment.login(u, p);
        return Unit.INSTANCE;
    }

}
