/*
 * Posts the channel response for an id to channels, whatever its status.
 */
package app.home

suspend fun loadChannelContinuation(viewModel: HomeViewModel, channelId: Int) {
    val response = viewModel.channelRepository.channelWithId(channelId)
    viewModel._channels.value = response
}
