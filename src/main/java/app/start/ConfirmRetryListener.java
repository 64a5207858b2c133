/*
 * Two-argument dialog callback that restarts loading by launching a RetryTask in the start
 * activity's lifecycle scope. It then dismisses the dialog when one was passed and always returns
 * Unit.
 */
package app.start;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.welbera.androidiptv.start.StartActivity;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ConfirmRetryListener extends Lambda implements Function2 {
    public final StartActivity activity;

    @Override
    public final Object invoke(Object dialog, Object which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        StartActivity activity = this.activity;
        // Starts the loading again in the activity's lifecycle scope
        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenCreated(new RetryTask(activity, null));
        // Dismissal happens right after the launch call, while the task itself waits until the
        // activity's lifecycle is at least created.
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        return kotlin.Unit.INSTANCE;
    }

    public ConfirmRetryListener(StartActivity activity) {
        super(2);
        this.activity = activity;
    }
}
