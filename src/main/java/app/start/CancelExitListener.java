/*
 * Two-argument dialog callback that finishes the start activity and then dismisses the dialog if
 * one was passed. It ignores the second argument and always returns Unit.
 */
package app.start;

import android.content.DialogInterface;

import com.welbera.androidiptv.start.StartActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class CancelExitListener extends Lambda implements Function2 {
    public final StartActivity activity;

    @Override
    public final Object invoke(Object dialog, Object which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        activity.finish();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }

    public CancelExitListener(StartActivity activity) {
        super(2);
        this.activity = activity;
    }
}
