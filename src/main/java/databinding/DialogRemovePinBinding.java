package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import apkukrebrands.ltqdeluxe.venextv.R;

/** View binding of layout dialog_remove_pin. */
public final class DialogRemovePinBinding implements ViewBinding {
    public final LinearLayout root;
    public final EditText pinInput;
    public final Button cancelButton;
    public final Button confirmButton;

    /**
     * Private: instances come only from bind.
     */
    private DialogRemovePinBinding(LinearLayout root, EditText pinInput, Button cancelButton, Button confirmButton) {
        this.root = root;
        this.pinInput = pinInput;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static DialogRemovePinBinding bind(View view) {
        // The root must be a LinearLayout or the cast throws. A child id the layout lacks leaves
        // that field null.
        return new DialogRemovePinBinding((LinearLayout) view, view.findViewById(R.id.pin_input),
                view.findViewById(R.id.cancel_button), view.findViewById(R.id.confirm_button));
    }
}
