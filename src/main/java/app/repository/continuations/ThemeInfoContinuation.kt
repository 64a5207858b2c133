package app.repository.continuations

import app.core.Result
import com.welbera.dataprovider.models.AppTheme

/**
 * One theme of the portal (a home section item of type "theme").
 */
suspend fun ThemeInfoContinuation(repository: AppRepository, themeId: Int): Result<AppTheme> {
    return try {
        // Loads the stored token into the interceptor first, so the request carries it.
        repository.checkConfig()
        val response = repository.api.getTheme(themeId)
        if (response.isSuccessful && response.data != null) {
            Result(2, response.data!!, null)
        } else {
            Result.error("Error loading theme")
        }
    } catch (e: Exception) {
        // Any exception becomes the same error result; nothing is thrown to the caller.
        e.printStackTrace()
        Result.error("Error loading theme")
    }
}
