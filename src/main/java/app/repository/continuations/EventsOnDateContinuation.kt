/*
 * Turns the Date into a yyyy-MM-dd string and runs eventsOnDateChannels on the IO dispatcher,
 * passing category first as that function takes it.
 */
package app.repository.continuations

import app.common.AppLog
import com.welbera.dataprovider.models.SportsEvent
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RemoteRepository.eventsOnDate(date: Date, category: Int): List<SportsEvent> {
    val dateString = AppLog.format(date.time, "yyyy-MM-dd")
    return withContext(Dispatchers.IO) {
        eventsOnDateChannels(category, dateString)
    }
}
