/*
 * Enlarges a view by 5 percent while it has focus and restores its normal size when focus leaves.
 */
package app.ui.channels;

import android.view.View;

public final class FocusScaleListener implements View.OnFocusChangeListener {
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            v.setScaleX(1.05f);
            v.setScaleY(1.05f);
        } else {
            v.setScaleX(1.0f);
            v.setScaleY(1.0f);
        }
    }
}
