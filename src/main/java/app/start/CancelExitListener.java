package app.start;

import android.content.DialogInterface;

import com.welbera.androidiptv.start.StartActivity;

import qb.p_2;

import rb.m_2;

public final class CancelExitListener extends m_2 implements p_2 {
    public final StartActivity activity;

    @Override
    public final Object invoke(Object dialog, Object which) {
        DialogInterface dialogInterface = (DialogInterface) dialog;
        activity.finish();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        return eb.p_2.a;
    }

    public CancelExitListener(StartActivity activity) {
        super(2);
        this.activity = activity;
    }
}
