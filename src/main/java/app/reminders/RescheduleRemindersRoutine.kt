/*
 * Reschedules reminders: it clears the stored reminders, loads the reminder list and schedules
 * each reminder on the main thread with the application context.
 */
package app.reminders

import app.util.ContextInflater
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun rescheduleReminders(viewModel: AppViewModel) {
    val storageRepository = viewModel.storageRepository
    storageRepository.clearReminders()
    val reminders = storageRepository.loadReminders()
    for (reminder in reminders) {
        withContext(Dispatchers.Main) {
            ContextInflater.scheduleReminder(
                reminder,
                viewModel.getApplication()
            )
        }
    }
}
