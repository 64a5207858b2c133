/*
 * A dialog callback that holds a fragment and the credentials it was built with. Invoking it runs
 * the login again with exactly those credentials.
 */
package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvalidDialogAction extends Lambda implements Function1 {
    public final LoginFragment fragment;
    public final String u;
    public final String p;

    public InvalidDialogAction(LoginFragment fragment, String u, String p) {
        super(1);
        this.fragment = fragment;
        this.u = u;
        this.p = p;
    }

    @Override
    public final Object invoke(Object o) {
        DialogInterface dialog = (DialogInterface) o;
        Intrinsics.checkNotNullParameter(dialog, "$this$showInvalidDialog");
        // Routed through loginAction, so the retry builds a fresh request and observer in login.
        this.fragment.loginAction.invoke(this.u, this.p);
        return Unit.INSTANCE;
    }

}
