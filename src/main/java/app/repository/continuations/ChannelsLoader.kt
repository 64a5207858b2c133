/*
 * Looks up channels by an id array straight from the repository's DAO.
 */
package app.repository.continuations

suspend fun loadChannels(
    repository: ChannelRepository,
    ids: IntArray,
) = repository.dao.getChannelsWithIds(ids)
