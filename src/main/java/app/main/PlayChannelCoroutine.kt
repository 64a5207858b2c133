package app.main

import app.repository.continuations.ChannelIdsCoroutine
import com.welbera.dataprovider.models.Channel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import z9.AppLog

suspend fun PlayChannelCoroutine(
    channel: Channel,
    channelId: Int,
    viewModel: MainViewModel,
    scope: CoroutineScope
) {
    val channel1 = channel
    // Same channel list as before, so only the position is moved; if the channel isn't in the
    // playlist, indexOfFirst gives -1.
    if (channelId != -1000 && channelId == viewModel.channelIndex) {

        viewModel.channelPosition.run {
            value = this.value!!.withPosition(
                this.value!!.playlist.indexOfFirst { it.toInt() == channel1.k() }
            )
        }
    } else if (channelId == -1000) {
        // -1000 plays the channel alone as a one-item playlist at index 0, and channelIndex is
        // set to -1000, which no group matches, so the next group's channel loads its playlist.
        viewModel.channelPosition.value = PlayingMedia(0, listOf(channel1.k()))
        viewModel.channelIndex = channelId
    } else {
        val playlist = withContext(Dispatchers.IO) {
            ChannelIdsCoroutine(channelId, viewModel.channelRepository)
        }

        viewModel.channelPosition.value =
            PlayingMedia(playlist.indexOfFirst { it.toInt() == channel1.k() }, playlist)
        // Stored only after the playlist is loaded, so a later call with the same id skips the
        // reload.
        viewModel.channelIndex = channelId
    }
    // wait a second before reading the current media
    delay(1000L)
    val cMedia = viewModel.fetchCurrentMedia()?.also {
        AppLog.log(scope, "cMedia: ChId: ${channel.k()} StID: ${it.k()}")
    } ?: run {
        AppLog.log(scope, "cMedia: NUll")
        null
    }
    // Programs load for the current media only when its k() matches the requested channel;
    // otherwise the requested channel is used.
    if (cMedia != null && channel1.k() == cMedia.k()) {
        viewModel.launchProgramLoad(cMedia)
    } else {
        viewModel.launchProgramLoad(channel1)
    }
}
