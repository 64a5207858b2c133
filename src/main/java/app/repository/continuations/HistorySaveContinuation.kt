/*
 * Saves a History entry by passing it straight to the history DAO's insert.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.History

internal suspend fun HistorySaveContinuation(repository: HistoryRepository, history: History) {
    repository.dao.insert(history)
}
