package input

import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import app.navigation.NavigationFragment
import app.ui.menu.MenuBinding

/**
 * The left menu's keys: a right press on a menu row moves focus out of the menu into the content pane on the
 * right; every other key goes on to the list.
 */
class KeyInterceptListener(
    val navRef: NavigationFragment,
    val recycler: VerticalGridView,
    val binding: MenuBinding,
) : BaseGridView.OnKeyInterceptListener {
    override fun onInterceptKeyEvent(event: KeyEvent): Boolean {
        if (event.action != KeyEvent.ACTION_DOWN || event.keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return false
        val root = navRef.view?.rootView as? android.view.ViewGroup ?: return false
        val focused = recycler.findFocus() ?: return false
        val next = android.view.FocusFinder.getInstance().findNextFocus(root, focused, View.FOCUS_RIGHT) ?: return false
        return next.requestFocus()
    }
}
