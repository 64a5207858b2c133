/*
 * Loads and sends chat messages through RemoteRepository and publishes the loaded list in
 * messages; a successful send or read-status update starts a fresh load.
 */
package chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.continuations.RemoteRepository
import com.welbera.dataprovider.models.Message
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ChatViewModel(
    val repository: RemoteRepository,
    val handler: CoroutineExceptionHandler
) : ViewModel() {

    val messages = MutableLiveData<List<Message>>()

    override fun onCleared() {

    }
    fun loadMessages() {
        viewModelScope.launch(handler) {
            // postValue hands the list to observers on the main thread.
            messages.postValue(repository.getMessages())
        }
    }

    /**
     * Returns true only when the repository returns a non-null result, and only then starts a
     * reload.
     */
    suspend fun sendMessage(message: String): Boolean = withContext(handler) {
        repository.sendMessage(message).also {
            if (it != null) {
                loadMessages()
            }
        } != null
    }

    fun updateReadStatus(id: Int) {
        viewModelScope.launch(handler) {
            if (repository.updateReadStatus(id)) {
                loadMessages()
            }
        }
    }
}
