package input

import android.view.KeyEvent
import android.view.View
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import apkukrebrands.ltqdeluxe.venextv.R
import app.navigation.NavigationFragment
import app.ui.menu.MenuBinding

/**
 * The left menu's keys: a right press on a menu row moves focus out of the menu into the content pane on the
 * right; a left press opens the options column left of the menu (the screen shows it while isLoading is true)
 * and gives it the focus; every other key goes on to the list.
 */
class KeyInterceptListener(
    val navRef: NavigationFragment,
    val recycler: VerticalGridView,
    val binding: MenuBinding,
) : BaseGridView.OnKeyInterceptListener {
    override fun onInterceptKeyEvent(event: KeyEvent): Boolean {
        // Only key-down is handled; returning false lets the list see key-up.
        if (event.action != KeyEvent.ACTION_DOWN) return false
        val root = navRef.view?.rootView as? android.view.ViewGroup ?: return false
        if (event.keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
            // isLoading is set even when the focus request below then fails.
            navRef.sharedViewModel.isLoading.value = true
            return root.findViewById<View>(R.id.rv_options)?.requestFocus() ?: false
        }
        if (event.keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) return false
        val focused = recycler.findFocus() ?: return false
        // The search covers the whole window from the focused row. With no view to the right, the
        // key is left to the list.
        val next = android.view.FocusFinder.getInstance().findNextFocus(root, focused, View.FOCUS_RIGHT) ?: return false
        return next.requestFocus()
    }
}
