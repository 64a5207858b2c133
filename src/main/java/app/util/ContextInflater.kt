package app.util

import android.Manifest
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.di.AppComponent
import app.di.ComponentBinding
import app.reminders.ReminderReceiver
import com.welbera.dataprovider.models.Reminder
import com.welbera.androidiptv.app.IPTVApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Helpers the screens share: the component of the application, the device kind, dialogs, lists. */
object ContextInflater {

    /** The application's component, as seen from a screen. */
    class ComponentHolder internal constructor(@JvmField val appComponent: AppComponent) {
        /**
         * Returns itself, so code asking a holder for its component gets this same holder.
         */
        fun getComponent(): ComponentHolder = this

        fun splashComponent(): ComponentBinding = appComponent.componentBinding()
    }

    /**
     * A new holder on each call, but always wrapping the application's one graph.
     */
    @JvmStatic
    fun fromFragment(fragment: Fragment): ComponentHolder = getComponentHolder(fragment)

    /** Builds the activity again (a chosen theme is read when its screens are made). */
    @JvmStatic
    fun recreate(activity: android.app.Activity) = activity.recreate()

    @JvmStatic
    fun getComponentHolder(fragment: Fragment): ComponentHolder {
        // requireContext throws when the fragment is detached, and the cast throws if the
        // application is not an IPTVApplication. Reading value builds the graph on first use.
        val application = fragment.requireContext().applicationContext as IPTVApplication
        return ComponentHolder(application.appComponent.value)
    }

    /** A TV box (television UI mode or a leanback device) rather than a phone or tablet. */
    @JvmStatic
    fun isTv(fragment: Fragment): Boolean {
        val context: Context = fragment.requireContext()
        // uiMode packs the type with the night bits; the mask keeps only the type, so night mode
        // does not stop a television match.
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
        // 8 dp in pixels, truncated: at density 2.0 this is 16 px; at 1.33 it is 10.64, so 10 px.
        grid.setItemSpacing((8 * grid.resources.displayMetrics.density).toInt())
        grid.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ALIGNED)
    }

    /** A menu list: the gap between its items in dp, and how many items it keeps laid out beyond the screen. */
    @JvmStatic
    fun configureRecycler(list: VerticalGridView, spacingDp: Float, extraItems: Int) {
        // The gap is truncated to whole pixels: 4.5 dp at density 1.5 gives 6.75, so 6 px.
        list.setItemSpacing((spacingDp * list.resources.displayMetrics.density).toInt())
        list.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ALIGNED)
        // Views kept off screen for reuse without rebinding; a larger count costs more memory.
        list.setItemViewCacheSize(extraItems)
    }

    /** Runs the block each time the owner is started, cancelled when it stops. */
    @JvmStatic
    fun repeatOnStarted(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        // The launch lives in the owner's lifecycle scope, which ends at destroy;
        // repeatOnLifecycle restarts the block at every start and cancels it at every stop.
        owner.lifecycleScope.launch { owner.repeatOnLifecycle(Lifecycle.State.STARTED, block) }
    }

    /** A titled message with Retry and Login buttons. */
    @JvmStatic
    fun showDialog(fragment: Fragment, title: String, message: String, retry: () -> Any?, login: () -> Any?) {
        // Not cancelable, so back or a touch outside does nothing; the user must pick Retry or
        // Login.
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
        // Keeps the current typeface family and only adds bold; calling it again leaves it bold.
        textView.setTypeface(textView.typeface, Typeface.BOLD)
    }

    /** A phone or tablet driven by touch rather than a remote. */
    @JvmStatic
    fun isTouchDevice(fragment: Fragment): Boolean = !isTv(fragment)

    /** True when the view is the given parent or lies inside it. */
    @JvmStatic
    fun isDescendantOf(view: View, parent: View): Boolean {
        // The walk starts at view itself, so a view equal to parent counts. It stops at the first
        // ancestor that is not a View, such as the view root, or at a null parent.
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

    /** The layout inflater of a parent's context (the recordings list's name). */
    @JvmStatic
    fun getLayoutInflater(parent: ViewGroup): LayoutInflater = layoutInflater(parent)

    /** The layout inflater of a view's context. */
    @JvmStatic
    fun from(view: View): LayoutInflater = LayoutInflater.from(view.context)

    /** Runs a step of the screen's lifecycle scope (it stops with the lifecycle). */
    @JvmStatic
    fun launchWithLifecycle(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) {
        // Runs once, unlike repeatOnStarted; cancelled when the lifecycle is destroyed.
        owner.lifecycleScope.launch(block = block)
    }

    /**
     * Runs an action that may write to the shared storage (recordings): at once where the storage permission is
     * held or not needed (Android 10 and later); otherwise the permission is asked for and this attempt dropped.
     */
    @JvmStatic
    fun runWithPermissions(fragment: Fragment, action: () -> Any?) {
        // From Android 10 the permission is not checked at all. Below it, the action runs only
        // when the permission is already granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q || ContextCompat.checkSelfPermission(fragment.requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            action()
        } else {
            // The action is not kept; the caller has to run it again from
            // handlePermissionsResult's onGranted.
            fragment.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_REQUEST)
        }
    }

    /** The recording actions of the guide's menu: run as [runWithPermissions] runs them. */
    @JvmStatic
    fun runAction(fragment: Fragment, action: () -> Any?) = runWithPermissions(fragment, action)

    /** The answer to [runWithPermissions]' request: [onGranted] runs when every permission asked for was given. */
    @JvmStatic
    fun handlePermissionsResult(fragment: Fragment, requestCode: Int, grantResults: IntArray, onGranted: () -> Unit) {
        // An empty result means the request was interrupted, so it counts as refused.
        if (requestCode == STORAGE_REQUEST && grantResults.isNotEmpty()
            && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
        }
    }

    /** Opens a stream address in an outside player app (the app's one helper for it, [openInExternalPlayer]). */
    @JvmStatic
    fun openInPlayer(activity: Activity, url: String, packageName: String) = openInExternalPlayer(activity, url, packageName)

    /** Opens a recorded file in the outside player app chosen in the settings. */
    @JvmStatic
    fun openExternalPlayer(activity: Activity, path: String, packageName: String) =
        openInPlayer(activity, Uri.fromFile(java.io.File(path)).toString(), packageName)

    /** Schedules the notice of a reminder at its programme's start (a start already past is noticed at once). */
    @JvmStatic
    fun scheduleReminder(reminder: Reminder, application: Application) {
        val intent = Intent(application, ReminderReceiver::class.java)
            .putExtra(ReminderReceiver.TITLE, reminder.title).putExtra(ReminderReceiver.CHANNEL, reminder.channelTitle)
        // The reminder id is the request code, so each reminder has its own alarm. Scheduling the
        // same id again replaces the extras (FLAG_UPDATE_CURRENT) instead of adding a second
        // alarm. FLAG_IMMUTABLE is required from Android 12.
        val notice = PendingIntent.getBroadcast(application, reminder.id, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarms = application.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // set is inexact from Android 4.4, so the notice can come somewhat after the start.
        // RTC_WAKEUP wakes the device, and a time already past fires at once.
        alarms.set(AlarmManager.RTC_WAKEUP, reminder.startTimestamp, notice)
    }

    /**
     * Request code shared by runWithPermissions and handlePermissionsResult; results carrying any
     * other code are ignored.
     */
    private const val STORAGE_REQUEST = 100
}
