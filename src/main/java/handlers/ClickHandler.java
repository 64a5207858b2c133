package handlers;

import android.view.View;

import ui.removepin.RemovePinDialog;

/** The remove-PIN dialog's Cancel button (id 5): closes the dialog, the PIN stays. */
public final class ClickHandler implements View.OnClickListener {
    public final int id;
    public final RemovePinDialog dialog;

    public ClickHandler(int id, RemovePinDialog dialog) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This only dismisses; the PIN input is never read, so the PIN stays.
        dialog.dismiss();
    }
}
