/*
 * Loads the app's themes wrapped in a Result. It is a success only when the call succeeds with a
 * body; otherwise, or on any Exception, it is the same error message.
 */
package app.repository.continuations

import app.core.Result
import com.welbera.dataprovider.models.AppTheme

suspend fun AppRepository.themes(): Result<List<AppTheme>> = try {
    checkInitialized()
    val response = api.getThemes(appId)
    if (response.isSuccessful && response.data != null) {
        Result.success(response.data!!)
    } else {
        Result.error("Error loading themes")
    }
} catch (e: Exception) {
    e.printStackTrace()
    Result.error("Error loading themes")
}
