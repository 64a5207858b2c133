package dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * A message with up to two buttons; each button's listener receives the dialog and the button.
 * Not cancelable: one of the buttons must be chosen.
 */
class ConfigErrorDialog : DialogFragment() {
    var manager: FragmentManager? = null
    var message: String? = null
    var positiveText: String? = null
    var positiveListener: Function2<DialogInterface?, Int, Any?>? = null
    var negativeText: String? = null
    var negativeListener: Function2<DialogInterface?, Int, Any?>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is set on every build of the dialog, so neither back press nor an outside touch
        // closes it.
        isCancelable = false
        val builder = AlertDialog.Builder(requireContext()).setMessage(message)
        // A null text leaves that button out. A null listener keeps the button, and pressing it
        // just closes the dialog.
        positiveText?.let { text ->
            builder.setPositiveButton(text) { dialog, which -> positiveListener?.invoke(dialog, which) }
        }
        negativeText?.let { text ->
            builder.setNegativeButton(text) { dialog, which -> negativeListener?.invoke(dialog, which) }
        }
        return builder.create()
    }
}
