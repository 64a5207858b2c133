/*
 * Sends an episode's duration and status, keyed by series and episode id, to channelSource on the
 * IO dispatcher, then calls onReset even when channelSource is null.
 */
package app.details2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

private suspend fun DetailsViewModel.updateSeriesStatusCoroutine(duration: Long, seriesId: Int, episodeId: Int) {
    channelSource?.let {
        withContext(Dispatchers.IO) {
            // This uses the same two-minute cut as movies, so 150000 ms gives watching and 90000
            // gives watched.
            val status = if (duration > TimeUnit.MINUTES.toMillis(2)) {
                "watching"
            } else {
                "watched"
            }
            it.updateSeriesStatus(
                seriesId,
                episodeId,
                duration,
                status
            )
        }
    }
    onReset()
}
