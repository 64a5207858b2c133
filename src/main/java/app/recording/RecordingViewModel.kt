/*
 * Backs the recordings screen by paging recordings from the repository, resolving a chosen
 * recording into its channel and program, and handing deletion to a background coroutine and
 * stopping to RecordingService. The actor's conflated mailbox keeps only the newest unprocessed
 * recording, so rapid sends resolve just the latest one.
 */
package app.recording

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Config
import androidx.paging.toLiveData
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.Program
import com.welbera.recording.RecordingRepository
import com.welbera.recording.RecordingService
import com.welbera.recording.db.Recording
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel.Factory.CONFLATED
import kotlinx.coroutines.channels.actor
import kotlinx.coroutines.launch
import app.repository.continuations.ChannelRepository

class RecordingViewModel(
    app: Application,
    val repository: RecordingRepository,
    val channelRepository: ChannelRepository
) : AndroidViewModel(app) {

    val pagedList = repository.all().toLiveData(
        Config(
            pageSize = 30,
            enablePlaceholders = true,
            prefetchDistance = 30,
            initialLoadSizeHint = 90
        )
    )

    val results = MutableLiveData<Pair<Channel, Program>>()

    val actor = viewModelScope.actor<Recording>(Dispatchers.Main, CONFLATED) {
        for (recording in channel) {
            // The channel id is the last path segment of the url, without its extension
            val channelId = recording.url.substringAfterLast('/', recording.url)
                .substringBefore('.')
                .toIntOrNull() ?: 0

            // A url ending in "a/b/42.ts" gives 42; a url without '/' is parsed whole, and a
            // non-numeric segment falls back to channel id 0.
            val channel = channelRepository.fetchChannel(channelId)

            val program = channelRepository.getProgram(recording.id)

            // Setting value directly works because the actor runs on Dispatchers.Main.
            results.value = Pair(channel, program)
        }
    }

    /** Deletes a recording (its row and its file). */
    fun deleteRecording(recording: Recording) {
        // Runs on the IO dispatcher in viewModelScope, so it is cancelled if the view model is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) { DeleteRecordingAction(this@RecordingViewModel, recording).run() }
    }

    fun stopRecording(recording: Recording, delete: Boolean) {
        val service = Intent(getApplication(), RecordingService::class.java)
        service.action = "com.welbera.recording.ACTION_STOP"
        // The service gets the recording id and the delete flag as the "id" and "delete" extras.
        service.putExtra("id", recording.id)
        service.putExtra("delete", delete)
        getApplication<Application>().startService(service)
    }
}
