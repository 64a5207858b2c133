package app.repository.continuations

import app.core.Result
import com.welbera.dataprovider.models.Section

/**
 * The home screen's sections of this app.
 */
internal suspend fun SectionsContinuation(repository: AppRepository): Result<List<Section>> {
    return try {
        // Loads the stored token into the interceptor first, so the request carries it.
        repository.checkConfig()
        val response = repository.api.getSections(repository.appId)
        if (response.isSuccessful && response.data != null) {
            Result(2, response.data!!, null)
        } else {
            Result.error("Error loading sections")
        }
    } catch (e: Exception) {
        // Any exception becomes the same error result; nothing is thrown to the caller.
        e.printStackTrace()
        Result.error("Error loading sections")
    }
}
