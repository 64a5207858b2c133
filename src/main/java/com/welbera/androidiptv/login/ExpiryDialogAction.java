/*
 * A dialog callback that keeps a LoginFragment and the username and password of the attempt. When
 * it runs, it sends that pair back into the fragment's login.
 */
package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ExpiryDialogAction extends Lambda implements Function1 {
    public final LoginFragment fragment;
    public final String u;
    public final String p;

    public ExpiryDialogAction(LoginFragment fragment, String u, String p) {
        super(1);
        this.fragment = fragment;
        this.u = u;
        this.p = p;
    }

    @Override
    public final Object invoke(Object o) {
        DialogInterface dialog = (DialogInterface) o;
        Intrinsics.checkNotNullParameter(dialog, "$this$showExpiryDialog");
        // Goes through loginAction, which calls fragment.login, so each call starts a separate new
        // request.
        this.fragment.loginAction.invoke(this.u, this.p);
        return Unit.INSTANCE;
    }

}
