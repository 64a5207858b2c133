/*
 * Fetches a channel by id and publishes it to the view model.
 */
package app.favorites

suspend fun FavoritesViewModel.loadChannel(channelId: Int) {
    channelRepository.fetchChannel(channelId).let {
        channels.value = it
    }
}
