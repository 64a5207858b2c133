package dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Asks for the text of a problem report and hands it to [onReport] ("Report"); "Cancel" closes it. */
class ReportDialog : DialogFragment() {
    @JvmField
    var title: String = ""
    @JvmField
    var onReport: ((String) -> Any?)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val message = EditText(requireContext()).apply { hint = "Describe the problem" }
        // The text is read when Report is pressed and may be empty. Cancel has a null listener, so
        // it only closes the dialog.
        return AlertDialog.Builder(requireContext()).setTitle(title).setView(message)
            .setPositiveButton("Report") { _, _ -> onReport?.invoke(message.text.toString()) }
            .setNegativeButton("Cancel", null)
            .create()
    }
}
