package options

import androidx.lifecycle.ViewModel
import app.util.AppPreferences

/** The options screen's state: the settings it reads and changes. */
class OptionsViewModel(val preferences: AppPreferences) : ViewModel()
