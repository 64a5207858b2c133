/*
 * Turns detail requests into single-event LiveData values. Info requests go into a conflated actor
 * and wait 500 ms for quiet. Movie and series ids are then fetched on Dispatchers.IO and posted to
 * infoLiveData, while episodes, apps and themes are set as given. Favorites change on
 * Dispatchers.IO, and reports go to the remote repository. Failures in these coroutines reach
 * handler. onCleared closes the actor.
 */
package app.details2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.continuations.FavoriteRepository
import app.repository.continuations.HistoryRepository
import app.repository.continuations.RemoteRepository
import app.repository.continuations.WatchStatusRepository
import app.repository.continuations.addFavoriteCoroutine
import app.repository.continuations.movieInfoCoroutine
import app.repository.continuations.removeFavoriteCoroutine
import app.repository.continuations.seriesInfoCoroutine
import app.util.AppPreferences
import app.util.SingleEventLiveData
import com.welbera.dataprovider.models.AppItem
import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.Episode
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.dataprovider.models.Report
import com.welbera.dataprovider.models.SortOrder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext

abstract class DetailsViewModel(
    val playlist: AppPreferences?,
    val favoriteRepository: FavoriteRepository,
    var historyRepository: HistoryRepository?,
    private val repository: RemoteRepository,
    val watchStatusRepository: WatchStatusRepository?,
    val handler: CoroutineExceptionHandler,
) : ViewModel() {

    /**
     * The actor casts data by type: movies and series need an Int id, and the other types need an
     * Episode, AppItem or AppTheme. Any other payload makes the cast throw.
     */
    data class InfoData(val type: InfoType, val data: Any)
    {
        /** The callers' form: the type as its ordinal + 1 (1 movie, 2 series, 3 episode, 4 app, 5 theme). */
        constructor(type: Int, data: Any) : this(InfoType.entries[type - 1], data)
    }

    val messageLiveData = SingleEventLiveData<String>()
    val infoLiveData = SingleEventLiveData<Any>()

    val episodeLiveData: SingleEventLiveData<Episode> = SingleEventLiveData()
    val progressLiveData: SingleEventLiveData<Any> = SingleEventLiveData()

    /**
     * The base value is -1, and subclasses may override it.
     */
    open val selectedIndex: Int = -1

    val sortOrder = SingleEventLiveData<SortOrder>()

    /**
     * CONFLATED keeps only the newest unsent request, and debounce emits only after 500 ms with no
     * newer one. So ids 5, 6 and 7 sent quickly fetch only 7. collectLatest cancels work on an
     * older value once a newer one arrives.
     */
    val infoActor = viewModelScope.actor<InfoData>(
        context = Dispatchers.Main + handler,
        capacity = Channel.CONFLATED
    ) {
        consumeAsFlow().debounce(500L).collectLatest {
            // Movie and series ids are looked up in the repository, the other types are shown as given
            when (it.type.ordinal) {
                0 -> {
                    // Inside supervisorScope, a failing fetch goes to handler without failing the
                    // actor, so later requests are still handled.
                    supervisorScope { launch(handler) {
                        infoLiveData.postValue(withContext(Dispatchers.IO) {
                            movieInfoCoroutine(repository, it.data as Int)
                        })
                    } }
                }
                1 -> {
                    supervisorScope { launch(handler) {
                        infoLiveData.postValue(withContext(Dispatchers.IO) {
                            seriesInfoCoroutine(repository, it.data as Int)
                        })
                    } }
                }
                2 -> {
                    // setValue needs the main thread, which the actor's Dispatchers.Main context
                    // gives.
                    infoLiveData.setValue(it.data as Episode)
                }
                3 -> {
                    infoLiveData.setValue(it.data as AppItem)
                }
                4 -> {
                    infoLiveData.setValue(it.data as AppTheme)
                }
            }
        }
    }

    override fun onCleared() {
        // Closing the channel ends consumeAsFlow, so the collecting coroutine finishes.
        infoActor.close()
    }

    fun addFavorite(type: Int, id: String) {
        // The work moves to Dispatchers.IO, id is passed before type, and no LiveData gets a
        // result.
        viewModelScope.launch(Dispatchers.Main + handler) {
            withContext(Dispatchers.IO) {
                addFavoriteCoroutine(
                    favoriteRepository, id, type
                )
            }
        }
    }

    fun removeFavorite(type: Int, id: String) {
        viewModelScope.launch(Dispatchers.Main + handler) {
            withContext(Dispatchers.IO) {
                removeFavoriteCoroutine(
                    favoriteRepository, id, type
                )
            }
        }
    }

    fun getPlaylistItems(): List<PlayerItem> {
        // apply sets selected on each item it is given and returns that item. Only items whose id
        // equals currentItem's id become true. A null playlist or items list gives an empty list.
        return playlist?.items?.map { playerItem ->
            playerItem.apply {
                selected = playlist.currentItem.id == playerItem.id
            }
        } ?: emptyList()
    }

    fun report(reportId: Int, type: String, message: String) {
        // No dispatcher switch happens here. A failure in sendReport goes to handler.
        viewModelScope.launch(context = handler) {
            repository.sendReport(Report(reportId, type, message))
        }
    }

    /**
     * This is a no-op hook that subclasses may override.
     */
    open fun onReset() {}

    var lastTitle: String? = null
}
