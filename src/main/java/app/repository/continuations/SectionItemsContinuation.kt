/*
 * Loads one section's items from the remote API after checkConfig. An unsuccessful response, a
 * null body or any exception all give the same error Result.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.SectionItem

import app.core.Result

internal suspend fun SectionItemsContinuation(repository: AppRepository, sectionId: Int): Result<List<SectionItem>> {
    return try {
        repository.checkConfig()
        val response = repository.api.getSectionItems(sectionId)
        if (response.isSuccessful) {
            // A successful call whose data is null is treated like a failure.
            response.data?.let { Result(2, it, null) } ?: Result.error("Error loading section items")
        } else {
            Result.error("Error loading section items")
        }
    } catch (e: Exception) {
        // Exceptions, including those from checkConfig, are printed and then mapped to the same
        // message.
        e.printStackTrace()
        Result.error("Error loading section items")
    }
}
