package f7

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.menu.PushNotification

/** Shows a notification's title and message, closed by its OK button. */
class NotificationDialog : DialogFragment() {
    /** The manager the dialog is shown on. */
    var hostManager: FragmentManager? = null
    var notification: PushNotification? = null

    /**
     * With a null notification only the OK button shows. Title and message are read once, when the
     * dialog is built.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(notification?.title)
            .setMessage(notification?.message)
            .setPositiveButton("OK") { dialog, _ -> dialog.dismiss() }
            .create()
}
