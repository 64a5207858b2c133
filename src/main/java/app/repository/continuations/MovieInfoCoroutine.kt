/*
 * Fetches movie details and, when present, overlays locally stored watched state, progress and
 * favorite flag; the success flag is not checked here.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.MovieInfo

suspend fun movieInfoCoroutine(
    remoteRepository: RemoteRepository,
    vodId: Int
) : MovieInfo? {

        remoteRepository.ensureConfigured()
        val res = remoteRepository.api.getMovieInfo(vodId)
        res.data?.let {
            remoteRepository.watchStatusDao.getMovieStatus(vodId)?.also { status ->
                it.watched = status.watched
                it.progress = status.progress
            }
            it.favorite = remoteRepository.favoriteDao.isFavorite("movie", vodId)
        }
        // Null when the response has no data.
        return res.data

}
