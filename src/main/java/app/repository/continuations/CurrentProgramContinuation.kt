/*
 * Returns the locally stored EPG listing for a stream id straight from the program DAO, nullable
 * as is.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.EpgListing

internal suspend fun CurrentProgramContinuation(repository: ProgramRepository, streamId: String): EpgListing? {
    return repository.programDao.getProgram(streamId)
}
