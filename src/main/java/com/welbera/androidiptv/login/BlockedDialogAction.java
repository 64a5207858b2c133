/*
 * A dialog callback that holds a LoginFragment and one username and password pair. Calling it
 * starts another login attempt with those same credentials.
 */
package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BlockedDialogAction extends Lambda implements Function1 {
    public final LoginFragment fragment;
    public final String u;
    public final String p;

    public BlockedDialogAction(LoginFragment fragment, String u, String p) {
        super(1);
        this.fragment = fragment;
        this.u = u;
        this.p = p;
    }

    @Override
    public final Object invoke(Object o) {
        DialogInterface dialog = (DialogInterface) o;
        Intrinsics.checkNotNullParameter(dialog, "$this$showBlockedDialog");
        // Goes through loginAction, so the retry takes the same path as LoginCallback and builds a
        // new request in login.
        this.fragment.loginAction.invoke(this.u, this.p);
        return Unit.INSTANCE;
    }

}
