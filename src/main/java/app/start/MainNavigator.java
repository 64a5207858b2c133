package app.start;

import android.content.Intent;

import com.welbera.androidiptv.app.main.MainActivity;
import com.welbera.androidiptv.start.StartActivity;

import eb.p_2;

import rb.m_2;

public final class MainNavigator extends m_2 implements qb.a_2 {
    public final StartActivity activity;

    @Override
    public final Object invoke() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
        return p_2.a;
    }

    public MainNavigator(StartActivity activity) {
        super(0);
        this.activity = activity;
    }
}
