/*
 * Fetches the events for a date, across all sports when category is zero or below. It attaches the
 * channel for each event's first channel id from channelDao and returns the events sorted by start
 * time.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.SportsEvent

suspend fun RemoteRepository.eventsOnDateChannels(category: Int, date: String): List<SportsEvent> {
    checkInitialized()
    val response = if (category <= 0)
        api.getSportsEvents(date)
    else
        api.getSportsEventsByCategoryAndDate(date, category)
    val events = response.data ?: return emptyList()
    events.forEach { event ->
        if (event.channelIds.isNotEmpty()) {
            event.channel = channelDao.getChannel(event.channelIds[0]) // load channel info
        }
    }
    return events.sortedWith(SportsEventComparator())
}
