/*
 * Sends a movie's duration in milliseconds and a status to channelSource on the IO dispatcher,
 * then calls onReset even when channelSource is null.
 */
package app.details2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.concurrent.TimeUnit

private suspend fun DetailsViewModel.updateMovieStatusCoroutine(duration: Long, vodId: Int) {
    channelSource?.let {
        withContext(Dispatchers.IO) {
            // Anything above 120000 ms is watching, so 150000 gives watching and exactly 120000
            // gives watched.
            val status = if (duration > TimeUnit.MINUTES.toMillis(2)) {
                "watching"
            } else {
                "watched"
            }
            it.updateMovieStatus(
                vodId,
                duration,
                status
            )
        }
    }
    onReset()
}
