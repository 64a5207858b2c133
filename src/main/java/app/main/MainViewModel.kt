package app.main

import app.main.events.ProgressEvent
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.AppLog
import app.menu.Option
import app.navigation.NavigationEvent
import app.repository.continuations.ChannelRepository
import app.repository.continuations.ProgramRepository
import app.repository.continuations.SyncRepository
import app.repository.continuations.SyncRepository.SyncResult
import app.util.AppPreferences
import app.util.Backdrop
import app.util.PushClient
import app.util.SingleEventLiveData
import app.util.KeyEqualsMatcher as Unsubscribe
import com.bugsnag.android.Bugsnag
import com.welbera.androidiptv.workmanager.SyncWorker
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.dataprovider.models.Program
import com.welbera.dataprovider.models.Server
import com.welbera.dataprovider.models.User
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.work.OneTimeWorkRequest
import androidx.work.impl.WorkManagerImpl
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers

class MainViewModel(
    app: Application,
    val syncRepo: SyncRepository,
    val programRepo: ProgramRepository,
    val channelRepo: ChannelRepository,
    val settings: AppPreferences,
    val notificationService: PushClient,
    val coroutineHandler: CoroutineExceptionHandler
) : AndroidViewModel(app) {

    val settingsState = settings.liveUser
    val mediaEvents = SingleEventLiveData<NavigationEvent>()
    val objectEvents = SingleEventLiveData<Any>()
    val optionEvents = SingleEventLiveData<Option>()
    val exitEvents = SingleEventLiveData<Unit>()
    val volumeEvents = SingleEventLiveData<Float>()
    val epgUpdates = MutableLiveData<Unit>()
    val optionsList = MutableLiveData<List<Option>>()
    /** The id of the menu entry chosen in a screen's own menu (the sports menu's event category). */
    @JvmField val selectedMenuId = MutableLiveData<Int>()
    @JvmField
    val channelPosition = MutableLiveData<PlayingMedia>()
    @JvmField
    val playlistState = MutableLiveData<ViewMode>()
    val currentProgram = MutableLiveData<Program>()
    val currentTime = MutableLiveData<Long>()
    val clockTimer = Timer()
    val channelSwitch = MutableLiveData<SkipDirection>()
    val progressEvents = SingleEventLiveData<ProgressEvent>()
    val isLoading = SingleEventLiveData<Boolean>()

    var channelJob: Job? = null
    /**
     * Starts at -1000.
     */
    var channelIndex = -1000

    var playerStates: MutableLiveData<Backdrop> = MutableLiveData()

    init {
        // Ticks once per second after a half-second delay; postValue is used because TimerTask
        // runs off the main thread.
        clockTimer.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                currentTime.postValue(System.currentTimeMillis())
            }
        }, 500, 1000)

        Bugsnag.getClient().also {
            it.setUser(getUser()?.username, "", getUser()?.username)
        }

        getUser()?.username?.let { userName ->
            notificationService.subscribe(userName) { notification ->
                AppLog.log(this@MainViewModel, "received ${notification.topic}")
                // The subscription may deliver other topics; only a notification whose topic
                // equals the user's name triggers an EPG refresh.
                if (notification.topic == userName) {
                    epgUpdates.postValue(Unit)
                }
            }
        }
    }

    fun loadCurrentProgram(channel: Channel) {
        this.channel = channel
        // Only one program-refresh loop runs at a time; starting a new channel cancels the
        // previous loop so two channels never post to currentProgram alternately.
        channelJob?.cancel()
        // Refreshes the current program every second until the job is cancelled
        channelJob = viewModelScope.launch(coroutineHandler) {
            while (true) {
                ensureActive()
                // A channel without an epgChannelId posts null, which clears the shown program
                // rather than keeping the previous channel's.
                val program = channel.epgChannelId?.let { programRepo.getCurrentProgram(it) }
                currentProgram.postValue(program)
                delay(1000)
            }
        }
    }

    /**
     * The timer thread and push subscription outlive the ViewModel unless released here.
     */
    override fun onCleared() {
        channelJob?.cancel()
        getUser()?.username?.let { userName ->
            notificationService.pendingSubscriptions.removeAll(Unsubscribe(userName))
            notificationService.client.unsubscribe(userName)
            Bugsnag.leaveBreadcrumb("PushNotifications: Unsubscribed $userName")
        }
        clockTimer.cancel()
    }

    suspend fun currentMedia(): ChannelResult? {
        return withContext(Dispatchers.IO) {
            // Both checks read channelPosition.value; a caller before the first play sees null.
            if (channelPosition.value == null) return@withContext null
            if (channelPosition.value!!.playlist.isEmpty()) return@withContext null
            // The stored position is an index into playlist, and the element at that index is what
            // is passed to currentChannel; a position of -1 sends -1 instead.
            val currentIndex = channelPosition.value!!.run {
                if (this.playlist.isNotEmpty() && this.position != -1) this.playlist[this.position] else -1
            }

            channelRepo.channelWithId(currentIndex)
        }
    }

    fun nextChannel() {
        val nextIndex = channelPosition.value?.let {
            // Stops at the last entry rather than wrapping, so -1 here means "already at the end"
            // and the switch is skipped.
            if (it.position < it.playlist.size - 1) it.position + 1 else -1
        } ?: -1

        // If the next index is invalid, return
        if (nextIndex == -1) return

        // The new position is set synchronously before the coroutine starts, so currentMedia
        // inside it resolves the channel just selected.
        channelPosition.setValue(channelPosition.value!!.withPosition(nextIndex))
        viewModelScope.launch {
            currentMedia()?.let { currentChannel ->
                loadCurrentProgram(currentChannel)
            }
        }
        channelSwitch.setValue(SkipDirection.NEXT)
    }

    fun play(media: Channel) {
        Bugsnag.leaveBreadcrumb("Trying to play ${media.name} : ${media.streamId}")
        channel = media
        val streamId = media.streamId
        viewModelScope.launch {
            playSingle(streamId)
        }
    }

    fun prevChannel() {
        val prevIndex = channelPosition.value?.let {
            // Position 0 is the first entry, so moving back from it is refused instead of wrapping
            // to the end.
            if (it.position > 0) it.position - 1 else -1
        } ?: -1

        // If the previous index is invalid, return
        if (prevIndex == -1) return

        channelPosition.setValue(channelPosition.value!!.withPosition(prevIndex))
        viewModelScope.launch {
            currentMedia()?.let { currentChannel ->
                loadCurrentProgram(currentChannel)
            }
        }
        channelSwitch.setValue(SkipDirection.PREVIOUS)
    }

    fun syncPlaylist() {
        Bugsnag.leaveBreadcrumb("Trying to sync playlist")
        // Uses setValue, so syncPlaylist must be called on the main thread; results from the
        // coroutine use postValue instead.
        progressEvents.setValue(ProgressEvent(message = "Loading Data, Please wait..", true))
        viewModelScope.launch(coroutineHandler) {
            val result = syncRepo.syncPlaylist()
            when (result) {
                SyncResult.FAILED -> {
                    Bugsnag.leaveBreadcrumb("Error updating playlist")
                    progressEvents.postValue(ProgressEvent(message = "There was an error updating playlist", false))
                }

                SyncResult.PARTIAL -> {
                    Bugsnag.leaveBreadcrumb("Playlist partially updated")
                    progressEvents.postValue(ProgressEvent(message = "Some of the data couldn't be updated", false))
                }

                SyncResult.COMPLETE -> {
                    Bugsnag.leaveBreadcrumb("Playlist updated successfully")
                    progressEvents.postValue(ProgressEvent(message = "Data updated successfully", false))
                    // The sync timestamp is recorded only for a complete sync, so partial or
                    // failed syncs leave the last successful time in place.
                    settings.setLastSyncTimeStamp()
                }

                else -> Unit
            }
        }
    }

    fun forceEpgUpdate() {
        Bugsnag.leaveBreadcrumb("Using force push to update EPG")
        WorkManagerImpl.getInstance(getApplication<Application>()).enqueueUniqueWork(
            "forceguide", androidx.work.ExistingWorkPolicy.REPLACE,
            Collections.singletonList(OneTimeWorkRequest.Builder(SyncWorker::class.java).build())
        )
    }

    fun getPlayerItem(): PlayerItem = settings.livePlayer

    fun getServer(): Server? = settings.server

    fun getServerAddress(): String = settings.timeFormat.toString()

    fun getUser(): User? = settings.user

    // The main screen's names for the state above (PlaybackFragment and its listeners read these).
    val playingMedia get() = channelPosition
    val playbackState get() = playlistState
    val userConfig get() = settings.userConfigLive
    @JvmField val navigationEvents = mediaEvents

    /** The stream the content screens post the screens to show on (the channel grid's clicks): the navigation events. */
    @JvmField val showScreen: util.EventLiveData<NavigationEvent> = mediaEvents
    val backdrop get() = playerStates
    val program get() = currentProgram

    /** A new message arrived for the user: a push on the user's topic. */
    val newMessages get() = epgUpdates

    /** The locked channel waiting to be unlocked ("" when none). */
    val channelSettings = ChannelSettings()

    /** The channel chosen to play, whose programme is followed. */
    var channel: Channel? = null

    fun refreshPlaylist() = syncPlaylist()

    fun playForward() = nextChannel()

    fun playBackward() = prevChannel()

    // The controller's and the remote's names (ControlClickListener, RemoteKeyListener).
    @JvmField
    val viewMode: MutableLiveData<ViewMode> = playlistState

    fun channelUp() = nextChannel()

    fun channelDown() = prevChannel()

    /** The channel chosen elsewhere (by its place in the playlist) becomes the playing one. */
    fun setChannelPosition(position: Int) {
        channelPosition.value?.let { channelPosition.value = it.withPosition(position) }
    }

    /** The stream id at the playlist's position, or null when there is none. */
    fun currentChannelValue(): Int? = channelPosition.value?.let {
        if (it.position in it.playlist.indices) it.playlist[it.position] else null
    }

    /** Plays the current channel's live stream on the player. */
    suspend fun fetchCurrentMedia(player: app.player.MediaPlayer2) {
        val current = currentMedia() ?: return
        loadCurrentProgram(current)
        val user = getUser() ?: return
        val server = getServer() ?: return
        (player as? media.MediaPlayer2)?.let {
            val info = media.MediaSourceInfo()
            info.url = current.getStreamUrl(user, server, "ts")
            info.title = current.name
            it.setMediaSourceInfo(info)
            it.playFromPosition(0L)
        }
    }

    /** The locked channel is let through and played. */
    suspend fun unlockChannel(player: app.player.MediaPlayer2) {
        channelSettings.currentChannelId = ""
        fetchCurrentMedia(player)
    }

    /** [getServerAddress] as the recordings screen reads it. */
    @get:JvmName("serverAddressValue")
    val serverAddress: String get() = getServerAddress()

    /** The player chosen in the settings for a kind of content ("recording_player", ...), or null when none is. */
    fun playerItemFor(key: String): PlayerItem? =
        settings.store.entry(key).read(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(PlayerItem::class.java)) as PlayerItem?

    /** The playing channel (the guide's name of [currentMedia]). */
    suspend fun fetchCurrentMedia(): ChannelResult? = currentMedia()

    /** Plays a channel of the guide, with the channels of its category (the guide's selected one) as the playlist. */
    fun playChannel(categoryId: Int, media: Channel) {
        channel = media
        viewModelScope.launch { PlayChannelCoroutine(media, categoryId, this@MainViewModel, this) }
    }

    /** The channel repository under the playlist code's name. */
    val channelRepository get() = channelRepo

    /** Loads the programme of the playing channel (the playlist code's name). */
    fun launchProgramLoad(channel: Channel) = loadCurrentProgram(channel)

    /** The live player chosen in the settings (its outside player app, if any). */
    fun getPlayerSettings(): PlayerItem = getPlayerItem()

    /** Plays one channel on its own (a playlist of one). */
    fun playSingle(streamId: Int) {
        viewModelScope.launch(block = PlayPlaylistCoroutine(this, listOf(streamId), 0, null))
    }
}

/** The channel held back by the parental lock. */
class ChannelSettings {
    var currentChannelId: String = ""
}
