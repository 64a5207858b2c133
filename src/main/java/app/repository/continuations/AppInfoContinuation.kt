/*
 * Loads one app's details from the remote API after checkConfig and turns every failure into the
 * same error Result.
 */
package app.repository.continuations

import app.core.Result
import com.welbera.dataprovider.models.AppItem

internal suspend fun AppInfoContinuation(repository: AppRepository, appId: Int): Result<AppItem> {
    return try {
        repository.checkConfig()
        val response = repository.api.getApp(appId)
        if (response.isSuccessful) {
            // A successful response with null data still yields the error, so success always
            // carries an AppItem.
            response.data?.let { Result(2, it, null) } ?: Result.error("Error loading app info")
        } else {
            Result.error("Error loading app info")
        }
    } catch (e: Exception) {
        // Any exception, including one from checkConfig, is printed and gets the same message as
        // an HTTP failure.
        e.printStackTrace()
        Result.error("Error loading app info")
    }
}
