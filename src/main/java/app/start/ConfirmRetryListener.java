package app.start;

import android.content.DialogInterface;

import androidx.lifecycle.j_2;

import com.welbera.androidiptv.start.StartActivity;

import qb.p_2;

import rb.m_2;

public final class ConfirmRetryListener extends m_2 implements p_2 {
    public final StartActivity activity;

    @Override
    public final Object invoke(Object dialog, Object which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        StartActivity activity = this.activity;
        // Starts the loading again in the activity's lifecycle scope
        j_2.a(activity).i(new RetryTask(activity, null));
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        return eb.p_2.a;
    }

    public ConfirmRetryListener(StartActivity activity) {
        super(2);
        this.activity = activity;
    }
}
