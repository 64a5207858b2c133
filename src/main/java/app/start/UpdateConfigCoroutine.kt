package app.start

import android.content.Intent
import com.welbera.androidiptv.app.main.MainActivity
import com.welbera.androidiptv.start.StartActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.repository.continuations.updateConfig

suspend fun updateConfig(activity: StartActivity) {
    withContext(activity.configContext) {
        val viewModel = activity.viewModel
        viewModel.repository.updateConfig()
        // A null userConfig after the refresh means none could be loaded.
        if (activity.settings.userConfig == null) {
            // Switches to Main because onConfigMissing is UI work.
            withContext(Dispatchers.Main) {
                activity.onConfigMissing()
            }
        }

        else {
            val config = activity.settings.userConfig
            // A config newer than the fixed timestamp carries a message to show
            val str = if ((config?.timestamp ?: 0) > 1671343019) {
                config?.message
            } else {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finish()
                null
            }
            // A newer config with a null message shows nothing and does not navigate.
            if (str != null) {
                activity.showConfigMessage(str, ConfigMessageListener(activity))
            }
        }
    }
}

/**
 * The start's config download as the block the activity launches: a failure is handed to the
 * activity's exception handler (the "Configuration file couldn't be downloaded" dialog).
 */
open class UpdateConfigCoroutine(
    val activity: StartActivity,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        try {
            updateConfig(activity)
        } catch (e: kotlinx.coroutines.CancellationException) {
            throw e
        } catch (e: Exception) {
            activity.exceptionHandler.handleException(scope.coroutineContext, e)
        }
    }
}

/** The config download again, after Retry in the error dialog. */
class RetryTask(activity: StartActivity, completion: kotlin.coroutines.Continuation<*>?) :
    UpdateConfigCoroutine(activity, completion)

/** What follows the config's message: the main activity (see [MainNavigator]). */
typealias ConfigMessageListener = MainNavigator
