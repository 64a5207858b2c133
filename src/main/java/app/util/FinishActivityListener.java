/*
 * Dialog button handler that dismisses the dialog, if there is one, and then calls finish() on the
 * object returned by the stored fragment's Q().
 */
package app.util;

import android.content.DialogInterface;

import app.base.BaseFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class FinishActivityListener extends Lambda implements Function2 {
    public final androidx.fragment.app.p_2 activity;
    public FinishActivityListener(BaseFragment fragment) {
        super(2);
        this.activity = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        // finish() is called even when the dialog is null.
        activity.Q().finish();
        return Unit.INSTANCE;
    }
}
