package app.repository.continuations

import android.annotation.SuppressLint
import app.data.dao.ChannelDao
import app.data.dao.ProgramDao
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.Program
import androidx.paging.PagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChannelRepository(@JvmField val dao: ChannelDao, programDao: ProgramDao) {

    suspend fun channelWithId(id: Int): ChannelResult? {
        return withContext(Dispatchers.IO) { dao.getChannel(id) }
    }

    /** The channels with the given ids (those of a sports event). */
    suspend fun getChannels(ids: List<Int>): List<ChannelResult> = loadChannels(this, ids.toIntArray())

    /** The channel of a stream id (a recording's channel, a multiscreen tile's channel). */
    suspend fun fetchChannel(id: Int): Channel = withContext(Dispatchers.IO) { dao.getChannel(id) }

    /** [fetchChannel] under the multiscreen's name. */
    suspend fun getChannel(id: Int): Channel = fetchChannel(id)

    /** A programme by its id (a recording's programme). */
    suspend fun getProgram(id: Int): Program = withContext(Dispatchers.IO) { dao.getProgramById(id) }

    @SuppressLint("RestrictedApi")
    fun pagingChannels(categoryId: Int): PagingSource<Int, ChannelResult> {
        // Positive ids select one category, -1 selects favorites, and any other value, zero or
        // another negative, pages all channels.
        return if (categoryId > 0) {
            dao.pagingChannelsByCategory(categoryId)
        } else if (categoryId == -1) {
            dao.pagingFavoriteChannels()
        } else {
            dao.pagingAllChannels()
        }
    }

}
