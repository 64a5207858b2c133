/*
 * Turns a channel of series and season keys into episode loads for EpisodesViewModel, posting the
 * loading state and the results to its LiveData.
 */
package app.episodes

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.onEach

// Debounces incoming episode requests and loads only the most recent one
internal suspend fun EpisodesViewModel.runEpisodeActor(channel: ReceiveChannel<SeriesSeasonKey>) {
    // collectLatest cancels a load still running when a newer debounced key arrives, so only the
    // newest result is posted.
    channel.consumeAsFlow()
        .debounce(500)
        .onEach { isLoading.postValue(true) }
        .collectLatest { request ->
            episodes.postValue(remoteRepository.loadEpisodes(request.seriesId, request.seasonId))
            isLoading.postValue(false)
        }
}
