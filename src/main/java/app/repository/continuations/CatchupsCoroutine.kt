/*
 * Fetches catch-up archives for a stream after configuring the remote repository; a failed call or
 * null data yields an empty map.
 */
package app.repository.continuations

import java.util.LinkedHashMap
import com.welbera.dataprovider.models.Archive

suspend fun CatchupsCoroutine(
    remoteRepository: RemoteRepository,
    streamId: Int
) : Map<String, List<Archive>>{

        remoteRepository.ensureConfigured()
        return remoteRepository.api.getCatchups(streamId).run {
            // The cast assumes the response data is archive lists keyed by string.
            @Suppress("UNCHECKED_CAST")
            if (success) (data as Map<String, List<Archive>>?) ?: LinkedHashMap() else LinkedHashMap()
        }

}
