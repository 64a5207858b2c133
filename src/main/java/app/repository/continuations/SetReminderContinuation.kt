/*
 * Stores a reminder by handing it straight to the repository's dao.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.Reminder

suspend fun ReminderRepository.insertReminder(reminder: Reminder) = dao.insert(reminder)
