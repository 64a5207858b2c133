package listeners;

import android.view.View;
import android.widget.Toast;

import app.settings2.SettingsViewModel;
import databinding.DialogRemovePinBinding;
import ui.removepin.RemovePinDialog;

/**
 * The remove-PIN dialog's Remove button (id 11): the stored parental PIN is cleared only when the
 * typed PIN matches it; the settings screen then refreshes its parental rows and the dialog closes.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int id;
    public final RemovePinDialog dialog;
    public final DialogRemovePinBinding binding;

    public IndexedClickListener(int id, RemovePinDialog dialog, DialogRemovePinBinding binding) {
        this.id = id;
        this.dialog = dialog;
        this.binding = binding;
    }

    @Override
    public void onClick(View v) {
        SettingsViewModel viewModel = (SettingsViewModel) dialog.pinViewModel.getValue();
        // The typed text must equal the stored PIN exactly, with no trimming. On a mismatch the
        // stored PIN and the dialog both stay as they are, so the user can try again.
        if (!binding.pinInput.getText().toString().equals(viewModel.settings.getParentalPin())) {
            Toast.makeText(dialog.requireContext(), "Wrong PIN", Toast.LENGTH_SHORT).show();
            return;
        }
        viewModel.settings.setParentalPin("");
        // The refresh event fires only after the PIN is cleared, so the settings rows read the new
        // value.
        viewModel.refreshEvent.setValue(true);
        Toast.makeText(dialog.requireContext(), "Parental Lock Deactivated", Toast.LENGTH_SHORT).show();
        // The dialog is dismissed only on this path; a wrong PIN returns above.
        dialog.dismiss();
    }
}
