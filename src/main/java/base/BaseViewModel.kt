package base

import app.details.BaseDetailsViewModel
import app.repository.continuations.FavoriteRepository
import app.repository.continuations.HistoryRepository
import app.repository.continuations.RemoteRepository
import app.repository.continuations.WatchStatusRepository
import app.util.AppPreferences
import app.util.SingleEventLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/**
 * The view model of the settings and home screens: the content screens' view model (same
 * constructors), with the parental-lock check, the settings screen's events and the background
 * context the screens load on.
 */
abstract class BaseViewModel : BaseDetailsViewModel {

    /** Java callers: bit 32 of mask drops the preferences; no history or watch-status repository. */
    constructor(
        mask: Int,
        settings: AppPreferences?,
        favoriteRepository: FavoriteRepository,
        remoteRepository: RemoteRepository,
        handler: CoroutineExceptionHandler,
    ) : super(mask, settings, favoriteRepository, remoteRepository, handler)

    /**
     * The defaults let Kotlin callers leave out the history and watch-status repositories, which
     * are then null. Named arguments are needed to skip them, since the parameters after them have
     * no default.
     */
    constructor(
        settings: AppPreferences?,
        favoriteRepository: FavoriteRepository,
        historyRepository: HistoryRepository? = null,
        remoteRepository: RemoteRepository,
        watchStatusRepository: WatchStatusRepository? = null,
        handler: CoroutineExceptionHandler,
    ) : super(settings, favoriteRepository, historyRepository, remoteRepository, watchStatusRepository, handler)

    /** TRUE asks the settings screen to rebuild its rows (after the parental PIN changed). */
    @JvmField
    val refreshEvent = SingleEventLiveData<Boolean>()

    /** An event that relaunches the hosting activity, so the screen is rebuilt with new settings. */
    @JvmField
    val restartEvent = SingleEventLiveData<Boolean>()

    /** Loads off the main thread, failures going to the handler. */
    val backgroundContext: CoroutineContext
        get() = Dispatchers.IO + handler

    /** True when a parental PIN is set. */
    fun isParentalLockEnabled(): Boolean = settings?.isParentalLocked == true
}
