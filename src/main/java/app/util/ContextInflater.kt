package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.AppComponent
import app.di.ComponentBinding
import com.welbera.androidiptv.app.IPTVApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Helpers the screens share: the component of the application, the device kind, dialogs, lists. */
object ContextInflater {

    /** The application's component, as seen from a screen. */
    class ComponentHolder internal constructor(@JvmField val appComponent: AppComponent) {
        fun getComponent(): ComponentHolder = this

        fun splashComponent(): ComponentBinding = appComponent.componentBinding()
    }

    @JvmStatic
    fun fromFragment(fragment: Fragment): ComponentHolder = getComponentHolder(fragment)

    @JvmStatic
    fun getComponentHolder(fragment: Fragment): ComponentHolder {
        val application = fragment.requireContext().applicationContext as IPTVApplication
        return ComponentHolder(application.appComponent.value)
    }

    /** A TV box (television UI mode or a leanback device) rather than a phone or tablet. */
    @JvmStatic
    fun isTv(fragment: Fragment): Boolean {
        val context: Context = fragment.requireContext()
        val uiModeType = context.resources.configuration.uiMode and Configuration.UI_MODE_TYPE_MASK
        return uiModeType == Configuration.UI_MODE_TYPE_TELEVISION ||
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
    }

    /** The TV layout of the screens (the one PlaybackFragment's TV variant shows): the same test as isTv. */
    @JvmStatic
    fun isTvLayout(fragment: Fragment): Boolean = isTv(fragment)

    /** A content list of the screens: a small gap between its items, focus kept on the list's edges. */
    @JvmStatic
    fun configureGrid(grid: VerticalGridView) {
        grid.setItemSpacing((8 * grid.resources.displayMetrics.density).toInt())
        grid.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ALIGNED)
    }

    /** A menu list: the gap between its items in dp, and how many items it keeps laid out beyond the screen. */
    @JvmStatic
    fun configureRecycler(list: VerticalGridView, spacingDp: Float, extraItems: Int) {
        list.setItemSpacing((spacingDp * list.resources.displayMetrics.density).toInt())
        list.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ALIGNED)
        list.setItemViewCacheSize(extraItems)
    }

    /** Runs the block each time the owner is started, cancelled when it stops. */
    @JvmStatic
    fun repeatOnStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }

    /** A titled message with Retry and Login buttons. */
    @JvmStatic
    fun showDialog(fragment: Fragment, title: String, message: String, retry: () -> Any?, login: () -> Any?) {
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton("Retry") { _, _ -> retry() }
            .setNegativeButton("Login") { _, _ -> login() }
            .show()
    }

    /** Shows a text in a line of the details pane. */
    @JvmStatic
    fun applyText(textView: TextView, text: String?) {
        textView.text = text
    }

    /** The emphasised line of the details pane (line 2) is bold. */
    @JvmStatic
    fun applyTextStyle(textView: TextView) {
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }

    /** A phone or tablet driven by touch rather than a remote. */
    @JvmStatic
    fun isTouchDevice(fragment: Fragment): Boolean = !isTv(fragment)

    /** True when the view is the given parent or lies inside it. */
    @JvmStatic
    fun isDescendantOf(view: View, parent: View): Boolean {
        var current: View = view
        var p = current.parent
        while (true) {
            if (current === parent) return true
            if (p !is View) return false
            current = p
            p = p.parent
        }
    }

    /** The layout inflater of a parent's context. */
    @JvmStatic
    fun layoutInflater(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)

    /** The layout inflater of a view's context. */
    @JvmStatic
    fun from(view: View): LayoutInflater = LayoutInflater.from(view.context)
}
