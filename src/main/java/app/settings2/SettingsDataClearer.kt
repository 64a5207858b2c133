/*
 * Clears app data off the main thread and then confirms it and refreshes content on the main
 * thread.
 */
package app.settings2

import android.widget.Toast
import app.logging.Log2
import app.repository.continuations.ClearDataCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsFragment.clearData() {
    val viewModel = viewModel
    // Perform each step sequentially
    withContext(Dispatchers.IO, ClearDataCoroutine(viewModel.appRepository, null))
    // Runs only after the clearing step returns, because Toast and requireContext need the main
    // thread.
    withContext(Dispatchers.Main) {
        Toast.makeText(requireContext(), "Data cleared successfully!!", Toast.LENGTH_SHORT).show()
        // Playlist sync is requested before the EPG update.
        mainViewModel.let {
            Log2.info("Using Force Sync to update playlist")
            it.syncPlaylist()
            it.forceEpgUpdate()
        }
    }
}
