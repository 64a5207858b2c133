/*
 * Start screen that injects its dependencies, launches a config update coroutine object in its
 * lifecycle scope, and reports failures as dialogs. Coroutines run in configContext use the IO
 * dispatcher plus exceptionHandler. Any uncaught exception there is printed, logged through Log2
 * and turned into the Retry/Exit dialog that showConfigError builds. onConfigMissing shows that
 * same dialog, while showConfigMessage shows a one-button message on the UI thread.
 */
package com.welbera.androidiptv.start

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.welbera.androidiptv.app.IPTVApplication
import app.di.NavigationViewModelFactory
import dialog.ConfigErrorDialog
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import reporting.Log2
import app.start.CancelExitListener
import app.start.ConfirmRetryListener
import app.start.StartViewModel
import app.start.UpdateConfigCoroutine
import app.start.ConfigMessageListener
import app.util.AppPreferences
import kotlinx.coroutines.Dispatchers

class StartActivity : BaseActivity() {

    lateinit var viewModelFactory: NavigationViewModelFactory

    /**
     * Created lazily on first read. The factory lambda reads viewModelFactory, so reading this
     * before injection in onCreate throws UninitializedPropertyAccessException.
     */
    val viewModel : StartViewModel by viewModels { viewModelFactory }

    lateinit var preferences: AppPreferences

    val settings: AppPreferences
        get() = preferences

    /** Where the config download runs: off the main thread, failures to [exceptionHandler]. */
    val configContext: CoroutineContext
        get() = Dispatchers.IO + exceptionHandler

    /** No config could be had: the same dialog as a failed download. */
    fun onConfigMissing() {
        showConfigError(this)
    }

    /** Shows the config's message; its button goes on with [listener]. */
    fun showConfigMessage(message: String, listener: ConfigMessageListener) {
        // runOnUiThread lets a caller on a background thread, such as one in configContext, show
        // the dialog; on the main thread the block runs at once.
        runOnUiThread {
            val dialog = ConfigErrorDialog()
            dialog.manager = supportFragmentManager
            dialog.message = message
            dialog.positiveText = "OK"
            // The dialog's two callback arguments are ignored; only the caller's listener runs.
            dialog.positiveListener = { _, _ -> listener.invoke() }
            dialog.show(supportFragmentManager, null)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as IPTVApplication).appComponent.value.apply {
            // Injection runs before super.onCreate and the coroutine launch, so the lateinit
            // fields are set before anything after it reads them.
            injectStartActivity(this@StartActivity)
        }

        super.onCreate(savedInstanceState)
        // launchWhenCreated suspends the block until the lifecycle is at least CREATED, and
        // lifecycleScope cancels it when the lifecycle is destroyed.
        lifecycleScope.launchWhenCreated(UpdateConfigCoroutine(this, null))
    }

    val exceptionHandler = ExceptionHandler()
    inner class ExceptionHandler : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
            Log2.getInstance().log(exception, null)
            showConfigError(this@StartActivity)
        }
    }

    companion object {
        private const val INITIAL_VALUE = 0

        private fun showConfigError(activity: StartActivity) {
            val dialog = ConfigErrorDialog().apply {
                manager = activity.supportFragmentManager
                message = "Configuration file couldn't be downloaded"
                positiveText = "Retry"
                positiveListener = ConfirmRetryListener(activity)
                negativeText = "Exit"
                negativeListener = CancelExitListener(activity)
            }
            val manager = dialog.manager ?: throw IllegalStateException("No FragmentManager Provided")
            dialog.show(manager, null)
        }
    }

}
