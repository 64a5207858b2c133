package app.reminders

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.repository.continuations.StorageRepository

/**
 * The activity-scoped view model of the main activity: the channel position picked on another
 * screen (the main screen plays it full screen) and the reminders' storage.
 */
class MainViewModel(
    application: Application,
    val storageRepository: StorageRepository,
) : AndroidViewModel(application) {
    val selectedChannel = MutableLiveData<Int>()
}
