/*
 * Saves a reminder for a program on a channel, then schedules it with the application context. The
 * insert runs on the IO dispatcher and must finish before scheduling starts, which happens back on
 * the caller's context.
 */
package app.guide

import app.util.ContextInflater
import app.repository.continuations.insertReminder
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.Program
import com.welbera.dataprovider.models.Reminder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class SetReminderSuspend(
	private val viewModel: GuideViewModel,
	private val channel: Channel,
	private val program: Program,
)
{
	suspend operator fun invoke()
	{
		val reminder = Reminder(
			program.id, channel.id, program.start, program.end, program.title, program.description,
			channel.name.orEmpty()
		)
		withContext(Dispatchers.IO) {
			viewModel.reminderRepository.insertReminder(reminder)
		}
		ContextInflater.scheduleReminder(
			Reminder(
				program.id, channel.id, program.start, program.end, program.title, program.description,
				channel.name.orEmpty()
			),
			viewModel.application
		)
	}
}
