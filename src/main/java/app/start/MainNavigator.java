/*
 * No-argument callback that opens MainActivity from the start activity and then finishes the start
 * activity, so going back does not return to it.
 */
package app.start;

import android.content.Intent;

import com.welbera.androidiptv.app.main.MainActivity;
import com.welbera.androidiptv.start.StartActivity;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class MainNavigator extends Lambda implements kotlin.jvm.functions.Function0 {
    public final StartActivity activity;

    @Override
    public final Object invoke() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        return Unit.INSTANCE;
    }

    public MainNavigator(StartActivity activity) {
        super(0);
        this.activity = activity;
    }
}
