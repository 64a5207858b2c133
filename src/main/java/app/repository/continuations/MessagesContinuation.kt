/*
 * Fetches messages after a settings check, turning a null payload into an empty list.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.Message

suspend fun loadMessages(
    repository: RemoteRepository,
): List<Message> {
    repository.checkSettings()

    return repository.api.getMessages().data ?: listOf()
}
