package app.multiscreen

import kotlinx.coroutines.flow.first

/**
 * Load channels
 * @param categoryId Id of the category to load channels for. If it is not positive then load
 * all channels.
 */
suspend fun LoadChannelsCoroutine(viewModel: MultiscreenViewModel, categoryId: Int) {
    // Any category id that is not positive, including -1, loads all channels.
    val channels = when {
        categoryId > 0  -> viewModel.channelRepository.dao.getChannelsByCategory(categoryId)
        categoryId == -1 -> viewModel.channelRepository.dao.observeAllChannels()
        else            -> viewModel.channelRepository.dao.observeAllChannels()
    }

    // Only the first emission is forwarded; returning true ends collection after it.
    channels.first {
        viewModel.channelsFlow.emit(it)
        true
    }

}
