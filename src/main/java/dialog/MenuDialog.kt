package dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.welbera.dataprovider.models.Menu

/**
 * A titled menu of items; an item with sub-items opens them as a second list, any other item runs its own action
 * (if it has one) and is handed to [actionHandler], which closes the menu when it is done.
 */
open class MenuDialog : DialogFragment() {
    var title: String = ""
    var actionHandler: ((Menu) -> Any?)? = null
    private var items: List<Menu> = emptyList()

    fun setItems(items: List<Menu>) {
        this.items = items
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = list(items)

    private fun list(menus: List<Menu>): Dialog =
        AlertDialog.Builder(requireContext()).setTitle(title)
            .setItems(menus.map { it.title }.toTypedArray()) { _, which ->
                val chosen = menus[which]
                // Only a ContextMenu item can carry sub-items or an action. Any other Menu goes
                // straight to actionHandler.
                val subMenu = (chosen as? app.menu.ContextMenu)?.subMenu.orEmpty()
                if (subMenu.isEmpty()) {
                    (chosen as? app.menu.ContextMenu)?.clickAction?.invoke()
                    actionHandler?.invoke(chosen)
                } else {
                    // The sub-list is a plain dialog with the same title and handler. The fragment
                    // does not manage it, so it is not restored after recreation.
                    list(subMenu.toList()).show()
                }
            }.create()
}
