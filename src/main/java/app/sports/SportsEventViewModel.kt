/*
 * Loads sports event dates, each date's events and an event's channels through two conflated
 * actors on the main thread, and publishes the results to LiveData. A day sent to updateActor
 * yields numbered date rows in dates, then a map from those row numbers to each date's events in
 * eventsByDay. An event sent to actor is paired with its channels in eventChannels.
 */
package app.sports

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.menu.Row
import app.repository.continuations.ChannelRepository
import app.repository.continuations.RemoteRepository
import app.util.AppLog
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.SportsEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.isActive

class SportsEventViewModel(
    private val remoteRepository: RemoteRepository,
    private val channelRepository: ChannelRepository,
    private val handler: CoroutineExceptionHandler
): ViewModel(){

    val eventsByDay = MutableLiveData<Map<Int, List<SportsEvent>>>()
    val dates = MutableLiveData<List<Row>>()

    var currentChannel: Channel? = null

    val eventChannels = MutableLiveData<Pair<SportsEvent, List<ChannelResult>>>()

    /**
     * Conflated capacity keeps only the newest unprocessed event, so events sent during a lookup
     * replace one another.
     */
    val actor: SendChannel<SportsEvent> = viewModelScope.actor<SportsEvent>(Dispatchers.Main + handler, capacity = kotlinx.coroutines.channels.Channel.CONFLATED) {
        // A failed lookup goes to the handler and the actor takes the next event.
        for (event in channel) try {
            val channels = channelRepository.getChannels(event.channelIds)
            eventChannels.value = event to channels
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it ends the actor loop rather than reaching the handler
            // like other failures.
            throw e
        } catch (e: Exception) {
            handler.handleException(coroutineContext, e)
        }
    }

    val updateActor: SendChannel<Int> = viewModelScope.actor<Int>(Dispatchers.Main + handler, kotlinx.coroutines.channels.Channel.CONFLATED) {
        for (day in channel) try {
            val map = HashMap<Int, List<SportsEvent>>()
            val eventDates = remoteRepository.getEventDates(day)
            // Row numbers start at 1: three dates become rows 1, 2 and 3, the same keys used in
            // the map below.
            val rows = eventDates.mapIndexed { index, date ->
                Row(index + 1, AppLog.formatDate(date.time, "dd-MM-yyy"), 0)
            }
            // Skip publishing the date rows once the actor has been cancelled
            if (isActive) {
                dates.value = rows
            }
            eventDates.forEachIndexed { index, date ->
                val events = remoteRepository.getEventsOnDate(date, day)
                map[index+1] = events
            }
            // This is published only after every date loads, so a failure partway through leaves
            // eventsByDay unchanged while dates may already be updated.
            eventsByDay.value = map
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // A failed refresh goes to the handler and the actor takes the next day.
            handler.handleException(coroutineContext, e)
        }
    }
}
