package app.ui.menu;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import apkukrebrands.ltqdeluxe.venextv.R;

/** View binding of layout dialog_set_pin. */
public final class DialogSetPinBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText pinInput;
    public final EditText confirmPinInput;
    public final Button cancelButton;
    public final Button saveButton;

    /**
     * Private, so bind is the only way to make one.
     */
    private DialogSetPinBinding(LinearLayout root, EditText pinInput, EditText confirmPinInput, Button cancelButton, Button saveButton) {
        this.root = root;
        this.pinInput = pinInput;
        this.confirmPinInput = confirmPinInput;
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogSetPinBinding bind(View view) {
        // The cast requires the layout root to be a LinearLayout. findViewById gives null for an
        // id the layout lacks, so a field can be null without any error here.
        return new DialogSetPinBinding((LinearLayout) view, view.findViewById(R.id.pin_input),
                view.findViewById(R.id.confirm_pin_input), view.findViewById(R.id.cancel_button),
                view.findViewById(R.id.save_button));
    }
}
