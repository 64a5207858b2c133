package app.ui.menu

import com.welbera.dataprovider.models.Menu
import dialog.MenuDialog

/** The recordings screen's menu of a recording: the menu dialog, whose items carry their own actions. */
class MenuSheet : MenuDialog() {
    /**
     * Reads and writes the dialog's actionHandler itself; no separate callback is stored here.
     */
    var onItemSelected: ((Menu) -> Any?)?
        get() = actionHandler
        set(value) {
            actionHandler = value
        }
}
