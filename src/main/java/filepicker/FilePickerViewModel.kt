package filepicker

import androidx.lifecycle.ViewModel
import app.util.AppPreferences

/** The folder picker's state: the settings that hold the recording folder. */
class FilePickerViewModel(val preferences: AppPreferences) : ViewModel()
