/*
 * Holds the guide screen's state: the channel pages for a category index, the open channel menu
 * and the list of players. Each index sent to channelLoader builds a Pager whose pages pass
 * through ChannelInternalFlow into ChannelsCollector. showMenu either publishes a channel-only
 * menu at once or launches LoadRecordingSuspend for a programme.
 */
package app.guide

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.dataprovider.models.Program
import com.welbera.recording.RecordingRepository
import com.welbera.recording.db.Recording

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData as g3_2

import app.util.AppPreferences
import app.repository.continuations.ChannelRepository
import app.repository.continuations.FavoriteRepository
import app.repository.continuations.StorageRepository
import app.repository.continuations.RemoteRepository

import kotlinx.coroutines.CoroutineExceptionHandler

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class GuideViewModel(
    app: Application,
    @JvmField
    val settings: AppPreferences,
    @JvmField
    val repository: ChannelRepository,
    val favoriteRepository: FavoriteRepository,
    val recordingRepository: RecordingRepository,
    val reminderRepository: StorageRepository,
    val remoteRepository: RemoteRepository,
    @JvmField
    val handler: CoroutineExceptionHandler
) : AndroidViewModel(app) {

    var selectedIndex = -1

    /** The application, for the guide steps that schedule its reminders. */
    @JvmField
    val application: Application = app

    /**
     * With CONFLATED, only the latest index that has not yet been read is kept. If 2 and then 5
     * are sent before the actor reads, only 5 is loaded.
     */
    val channelLoader =
        viewModelScope.actor<Int>(Dispatchers.Main, capacity = Channel.CONFLATED) {
            // Loads run one at a time on the main dispatcher, in the order sent.
            // A newer index cancels the older category's paging, which never ends by itself.
            consumeAsFlow().collectLatest(this@GuideViewModel::loadChannelsInternal)
        }

    val channelsLiveData = MutableLiveData<g3_2<ChannelResult>>()

    init {
        // Created but never kept
        MutableLiveData<Any>()
    }

    @JvmField
    val menuLiveData = MutableLiveData<ChannelMenu>()

    private suspend fun loadChannelsInternal(index: Int) {
        // Pages hold 15 items and the prefetch distance is 45. There is no initial key, so the
        // factory's source picks the first page.
        val pages = Pager(PagingConfig(15, 45), null, ChannelPagingSourceFactory(this, index)).flow
        // collectLatest drops the handling of an older g3_2 as soon as the pager emits a newer
        // one.
        ChannelInternalFlow(pages, this).collectLatest(ChannelsCollector(this))
    }

    /**
     * This is recomputed on each read. setSelected marks an item only when its package name equals
     * the default player's package name.
     */
    val playerItems: List<PlayerItem> get() =
        settings.getPlayers().map { item ->
            item.setSelected(settings.getDefaultPlayer().getPackageName() == item.getPackageName())
            item
        }

    /** Opens the menu of a channel, or of one of its programmes with the programme's recording. */
    fun showMenu(channel: ChannelResult?, program: Program?) {
        // A null channel opens no menu.
        channel ?: return
        if (program == null) {
            menuLiveData.value = ChannelMenu(channel, null, null)
        } else {
            // The programme menu is left to LoadRecordingSuspend on viewModelScope. Its uncaught
            // failures go to handler.
            viewModelScope.launch(handler) { LoadRecordingSuspend(this@GuideViewModel, program, channel)() }
        }
    }

    /**
     * This is the value held by menuLiveData. event and recording are null for a channel-only
     * menu.
     */
    data class ChannelMenu(
        val channel: ChannelResult,
        val event: Program?,
        val recording: Recording?
    )
}
