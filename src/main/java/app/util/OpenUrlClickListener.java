/*
 * Dialog button handler that dismisses the dialog and then passes an ACTION_VIEW intent for the
 * stored URL to the fragment's Y.
 */
package app.util;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import app.settings2.SettingsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OpenUrlClickListener extends Lambda implements Function2 {
    public final androidx.fragment.app.p_2 activity;
    public final String url;

    public OpenUrlClickListener(SettingsFragment settingsFragment, String url) {
        super(2);
        this.activity = settingsFragment;
        this.url = url;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        try {
            androidx.fragment.app.p_2 fragment = this.activity;
            fragment.Y(new Intent("android.intent.action.VIEW", Uri.parse(this.url)));
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this.activity.S(), "Link cannot be opened", 0).show();
        }
        return Unit.INSTANCE;
    }
}
