/*
 * Does the favourite-sync exchange for watch progress: movie and series statuses changed since the
 * stored time go into one encrypted WatchStatusData, and the lists that come back are saved to
 * their separate DAOs.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.WatchStatusData

suspend fun syncWatchStatusBody(
    repository: RemoteRepository,
): Boolean {
    repository.checkSettings()

    val lastSync = repository.settings.store.entry(repository.settings.watchStatusKey).read(Long::class) ?: 0L
    val aes = repository.aes
    val gson = repository.gson
    val movieStatusBaseDao = repository.watchStatusDao
    val seriesStatusDao = repository.seriesDao

    val dataSent = gson.toJson(
        WatchStatusData(
            movieStatusBaseDao.getMovieStatusesUpdatedAfter(lastSync),
            seriesStatusDao.getSeriesStatuses(lastSync)
        )
    )
    val dataEncrypted = aes.encrypt(dataSent)
    val response = repository.api.syncWatchStatus(
        dataEncrypted,
        lastSync
    )
    // Local rows change only on success with a payload, while the success flag is returned in
    // every case.
    if (response.success) {
        response.data?.let { watchStatuses ->
            movieStatusBaseDao.insertAll(watchStatuses.movies)
            seriesStatusDao.insertAll(watchStatuses.series)
        }
    }
    return response.success
}
