/*
 * Looks up one series by id through the local series DAO and returns its nullable result without
 * switching dispatchers.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.SeriesResult

internal suspend fun SeriesFetchContinuation(repository: SeriesRepository, seriesId: Int): SeriesResult? {
    return repository.seriesDao.findSeriesById(seriesId)
}
