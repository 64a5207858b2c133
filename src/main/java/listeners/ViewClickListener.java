package listeners;

import android.view.View;

import app.pin.PinDialogFragment;

/** The set-PIN dialog's Cancel button (id 4): closes the dialog, nothing is stored. */
public final class ViewClickListener implements View.OnClickListener {
    public final int id;
    public final PinDialogFragment fragment;

    public ViewClickListener(int id, PinDialogFragment fragment) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Dismissing touches no view model, so whatever PIN is stored stays unchanged.
        fragment.dismiss();
    }
}
