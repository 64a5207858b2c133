package app.reminders

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.repository.continuations.StorageRepository
import kotlinx.coroutines.launch

/** The reminders' routine names the main activity's view model by this name. */
typealias AppViewModel = MainViewModel

/**
 * The activity-scoped view model of the main activity: the channel position picked on another
 * screen (the main screen plays it full screen) and the reminders' storage. Made when the main
 * screen opens, it schedules the stored reminders' notices again (and drops the ended ones).
 */
class MainViewModel(
    application: Application,
    val storageRepository: StorageRepository,
) : AndroidViewModel(application) {
    val selectedChannel = MutableLiveData<Int>()

    init {
        // This runs once per view model instance. Because it runs in viewModelScope, the
        // rescheduling is cancelled if the view model is cleared before it finishes.
        viewModelScope.launch { rescheduleReminders(this@MainViewModel) }
    }
}
