/*
 * Fetches a series by id on the IO dispatcher and publishes it through _series.
 */
package app.home

import app.repository.continuations.SeriesFetchContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.loadSeriesCoroutine(seriesId: Int) =
    withContext(Dispatchers.IO) { SeriesFetchContinuation(
        seriesRepository,
        seriesId
    ) }.let {
        // Assigned after withContext returns, so this runs on the caller's context rather than IO.
        _series.value = it
    }
