/*
 * Looks up the stored recording for a program, then posts it with the channel result and program
 * as a channel menu to the view model's menu LiveData.
 */
package app.guide

import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.Program
import com.welbera.recording.RecordingRepository
import com.welbera.recording.db.Recording

internal class LoadRecordingSuspend(
	private val viewModel: GuideViewModel,
	private val program: Program,
	private val channelResult: ChannelResult,
)
{
	suspend operator fun invoke()
	{
		val recording = viewModel.recordingRepository.get(program.id)
		viewModel.menuLiveData.postValue(GuideViewModel.ChannelMenu(channelResult, program, recording))
	}
}
