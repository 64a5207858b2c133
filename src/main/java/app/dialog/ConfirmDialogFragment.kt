package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A question with a title, a message and two buttons, each with its own action. */
class ConfirmDialogFragment : DialogFragment() {
    var title: String? = null
    var message: String? = null
    var positiveText: String? = null
    var positiveAction: ((DialogInterface?, Int) -> Unit)? = null
    var negativeText: String? = null
    var negativeAction: ((DialogInterface?, Int) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext()).setTitle(title).setMessage(message)
        // A null text leaves that button out. A null action keeps the button, and the click only
        // dismisses the dialog.
        positiveText?.let { text ->
            builder.setPositiveButton(text) { dialog, which -> positiveAction?.invoke(dialog, which) }
        }
        negativeText?.let { text ->
            builder.setNegativeButton(text) { dialog, which -> negativeAction?.invoke(dialog, which) }
        }
        return builder.create()
    }

    /**
     * Shown without a tag, so the fragment cannot later be found by tag.
     */
    fun show(manager: FragmentManager) {
        show(manager, null)
    }
}
