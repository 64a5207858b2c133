/*
 * Saves a History through historyRepository on the IO dispatcher, and does nothing when the
 * repository is null.
 */
package app.details2

import com.welbera.dataprovider.models.History
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private suspend fun DetailsViewModel.saveHistoryCoroutine(history: History) {
    historyRepository?.let {
        withContext(Dispatchers.IO) {
            it.saveHistory(history)
        }
    }
}
