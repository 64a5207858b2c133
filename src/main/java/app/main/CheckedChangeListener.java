/*
 * Passes a compound button's checked state on to the mobile main fragment. Turning it on calls
 * onSwitchChecked and turning it off calls onSwitchUnchecked, and the listener keeps no state of
 * its own.
 */
package app.main;

import android.widget.CompoundButton;

import com.welbera.androidiptv.main.MainFragmentMobile;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final MainFragmentMobile fragment;

    public CheckedChangeListener(MainFragmentMobile mainFragmentMobile) {
        this.fragment = mainFragmentMobile;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        MainFragmentMobile fragment = this.fragment;
        if (z) {
            fragment.onSwitchChecked();
        } else {
            fragment.onSwitchUnchecked();
        }
    }
}
