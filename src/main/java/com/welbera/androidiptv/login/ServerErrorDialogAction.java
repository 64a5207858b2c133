/*
 * A dialog callback that stores the fragment together with the username and password of the
 * attempt. Calling it makes the fragment try the login again with the same pair.
 */
package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ServerErrorDialogAction extends Lambda implements Function1 {
    public final LoginFragment fragment;
    public final String u;
    public final String p;

    public ServerErrorDialogAction(LoginFragment fragment, String u, String p) {
        super(1);
        this.fragment = fragment;
        this.u = u;
        this.p = p;
    }

    @Override
    public final Object invoke(Object o) {
        DialogInterface dialog = (DialogInterface) o;
        Intrinsics.checkNotNullParameter(dialog, "$this$showServerErrorDialog");
        // Uses loginAction, so this goes through LoginCallback to login and starts a separate new
        // request.
        this.fragment.loginAction.invoke(this.u, this.p);
        return Unit.INSTANCE;
    }

}
