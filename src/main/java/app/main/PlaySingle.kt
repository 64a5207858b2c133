package app.main

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Plays one channel alone: a one-item playlist started at index 0, launched in the view model's
 * scope so the playback work ends with the view model.
 */
fun MainViewModel.playSingle(position: Int) {
    viewModelScope.launch {
        playChannel(listOf(position), 0)
    }
}
