/*
 * A dialog callback that does nothing beyond rejecting a null dialog. LoginFragment keeps the
 * shared instance as its dismiss action.
 */
package com.welbera.androidiptv.login;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpDialogAction extends Lambda implements Function1 {
    /**
     * The class has no state, so one instance serves every caller.
     */
    public static final NoOpDialogAction INSTANCE = new NoOpDialogAction();

    public NoOpDialogAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        DialogInterface it = (DialogInterface) o;
        Intrinsics.checkNotNullParameter(it, "$this$null");
        return Unit.INSTANCE;
    }

}
