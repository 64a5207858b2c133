/*
 * Loads a series by running SeriesFetchContinuation on the IO dispatcher and publishing the
 * result.
 */
package app.favorites

import app.repository.continuations.SeriesFetchContinuation
import com.welbera.dataprovider.models.SeriesResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun FavoritesViewModel.loadSeries(seriesId: Int) {
    (withContext(Dispatchers.IO, SeriesFetchContinuation(seriesRepository, seriesId, null)) as SeriesResult).let {
        series.value = it
    }
}
