package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A question with a title and two buttons (the main screen's exit question). */
class ConfirmDialog : DialogFragment() {
    var manager: FragmentManager? = null
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var onPositive: () -> Unit = {}
    var negativeText: String? = null
    var onNegative: () -> Unit = {}

    /**
     * The fields are read only here and are not saved in the bundle. A dialog recreated by the
     * framework therefore has null texts and no-op actions.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { _, _ -> onPositive() }
            .setNegativeButton(negativeText) { _, _ -> onNegative() }
            .create()
}
