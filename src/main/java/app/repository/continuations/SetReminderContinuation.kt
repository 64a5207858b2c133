package app.repository.continuations

import com.welbera.dataprovider.models.Reminder

suspend fun ReminderRepository.setReminder(reminder: Reminder) = dao.insert(reminder)
