/*
 * Chooses the channel-id query by limit: positive caps the count, -1 fetches all, anything else
 * uses the default query.
 */
package app.repository.continuations

suspend fun ChannelIdsCoroutine(limit: Int, repository: ChannelRepository) = when {
        limit > 0 -> repository.dao.getChannelIdsLimited(limit)
        limit == -1 -> repository.dao.getAllChannelIds()
        else-> repository.dao.getChannelIds()
    }
