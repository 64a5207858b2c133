package base;

import android.view.View;
import android.widget.Toast;

import app.pin.PinDialogFragment;
import app.pin.PinViewModel;
import app.settings2.SettingsViewModel;
import app.ui.menu.DialogSetPinBinding;

/**
 * The set-PIN dialog's Save button (id 9): a PIN of four digits, typed twice alike, is stored as
 * the parental PIN; the settings screen then refreshes its parental rows and the dialog closes.
 */
public final class BindingClickListener implements View.OnClickListener {
    public final int id;
    public final DialogSetPinBinding binding;
    public final PinDialogFragment fragment;

    public BindingClickListener(int id, DialogSetPinBinding binding, PinDialogFragment fragment) {
        this.id = id;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        String pin = binding.pinInput.getText().toString();
        String confirmation = binding.confirmPinInput.getText().toString();
        // Exactly four digits 0-9: "0123" passes, while "123", "12345" or "12a4" fail.
        if (!pin.matches("\\d{4}")) {
            Toast.makeText(fragment.requireContext(), "The PIN must be 4 digits", Toast.LENGTH_SHORT).show();
            return;
        }
        // Checked only after the format, so a badly formatted PIN always gets the format message.
        if (!pin.equals(confirmation)) {
            Toast.makeText(fragment.requireContext(), "The PINs do not match", Toast.LENGTH_SHORT).show();
            return;
        }
        ((PinViewModel) fragment.pinViewModel.getValue()).settings.setParentalPin(pin);
        ((SettingsViewModel) fragment.settingsViewModel.getValue()).refreshEvent.setValue(true);
        Toast.makeText(fragment.requireContext(), "Parental Lock Activated", Toast.LENGTH_SHORT).show();
        // Dismissed only on success; after either error the dialog stays open with the typed text.
        fragment.dismiss();
    }
}
