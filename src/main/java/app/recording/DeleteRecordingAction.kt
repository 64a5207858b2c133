/*
 * Deletes one recording through the view model's repository when run is awaited.
 */
package app.recording

import com.welbera.recording.db.Recording

class DeleteRecordingAction(
    private val viewModel: RecordingViewModel,
    private val recording: Recording
) {

    suspend fun run() {
        viewModel.repository.delete(recording)
    }
}
