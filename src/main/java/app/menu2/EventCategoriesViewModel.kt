/*
 * Fills the inherited menus value with event categories fetched on the IO dispatcher, one fetch
 * per message received by a main-thread actor.
 */
package app.menu2

import androidx.lifecycle.viewModelScope
import app.navigation.MenuViewModel
import app.repository.continuations.EventCategoriesContinuation
import app.repository.continuations.RemoteRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineExceptionHandler

class EventCategoriesViewModel constructor(
    private val remoteRepository: RemoteRepository,
    private val handler: CoroutineExceptionHandler,
) : MenuViewModel() {


    @JvmField
    val categoriesActor = viewModelScope.actor<Unit>(Dispatchers.Main, Channel.CONFLATED) {
        // The conflated channel keeps just the newest unhandled send, so sends during a fetch
        // queue at most one more.
        for (msg in channel) {
            menus.value = withContext(Dispatchers.IO) {
                EventCategoriesContinuation(
                    remoteRepository
                )
            }
        }
    }


}
