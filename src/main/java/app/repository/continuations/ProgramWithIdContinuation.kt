/*
 * Fetches one programme by id from the channel repository's DAO.
 */
package app.repository.continuations

suspend fun loadProgramWithId(
    repository: ChannelRepository,
    id: Int,
) = repository.dao.getProgramById(id)
