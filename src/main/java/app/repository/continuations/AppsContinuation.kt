/*
 * Fetches the catalogue list for the repository's own appId and returns an error Result when the
 * call fails, has no data or throws.
 */
package app.repository.continuations

import app.core.Result
import com.welbera.dataprovider.models.AppItem

/**
 * The return type is nullable, but every path here returns a Result.
 */
internal suspend fun AppsContinuation(repository: AppRepository): Result<List<AppItem>>? {
    return try {
        repository.checkConfig()
        val response = repository.api.getCatalogues(repository.appId)
        if (response.isSuccessful && response.data != null) {
            Result(2, response.data!!, null)
        } else {
            Result.error("Error loading apps")
        }
    } catch (e: Exception) {
        e.printStackTrace()
        Result.error("Error loading apps")
    }
}
