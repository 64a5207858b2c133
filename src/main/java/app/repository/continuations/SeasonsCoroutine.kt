/*
 * Fetches a series' seasons remotely, returning an empty list when the call fails or carries no
 * data; no local state is merged.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.Season

suspend fun SeasonsCoroutine(
    remoteRepository: RemoteRepository,
    seriesId: Int
) : List<Season> {

        remoteRepository.ensureConfigured()
        val res =
            remoteRepository.api.getSeasons(seriesId)
        if (!res.success) {
            return listOf()
        }
        val list = res.data ?: return listOf()
        return list

}
