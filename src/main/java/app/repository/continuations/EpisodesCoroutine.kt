/*
 * Loads a season's episodes remotely and stamps each with its series id and any locally stored
 * watched state and progress; a failed call or null data yields an empty list.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.Episode

suspend fun EpisodesCoroutine(
    remoteRepository: RemoteRepository,
    seriesId: Int, seasonNum: Int
) : List<Episode> {

        remoteRepository.ensureConfigured()
        val res =
            remoteRepository.api.getEpisodes(seriesId, seasonNum)
        if (!res.success) {
            return listOf()
        }
        val list = res.data ?: return listOf()
        list.forEach {
            it.seriesId = seriesId
            // The local lookup uses the episode's own id, not the series id.
            remoteRepository.seriesDao.findSeriesStatus(it.id)?.also { series ->
                it.watched = series.watched
                it.progress = series.progress
            }
        }
        return list

}
