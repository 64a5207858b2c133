package base

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welbera.dataprovider.models.Message

/** Shows one chat message. */
class MessageDialog : DialogFragment() {
    /**
     * Set by the caller before the dialog shows; a null message shows an empty text.
     */
    var message: Message? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext()).setMessage(message?.message ?: "").setPositiveButton("OK", null).create()
}
