/*
 * Sends the remote repository a report for one channel, tagged "Live", carrying the given message.
 */
package app.guide

import com.welbera.dataprovider.models.Report

internal class ReportSuspend(
	private val viewModel: GuideViewModel,
	private val channelId: Int,
	private val message: String,
)
{
	suspend operator fun invoke()
	{
		val report = Report(channelId, "Live", message)
		viewModel.remoteRepository.sendReport(report)
	}
}
