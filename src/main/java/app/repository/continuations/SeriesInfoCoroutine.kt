/*
 * Fetches series details and sets their favorite flag from the local favorites under the "series"
 * type; null data is returned as is.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.SeriesInfo

suspend fun seriesInfoCoroutine(
    remoteRepository: RemoteRepository,
    seriesId: Int
) : SeriesInfo? {

        remoteRepository.ensureConfigured()
        val res = remoteRepository.api.getSeriesInfo(seriesId)
        res.data?.run {
            this.favorite = remoteRepository.favoriteDao.isFavorite("series", seriesId)
        }
        return res.data

}
