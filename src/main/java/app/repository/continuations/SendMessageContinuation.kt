/*
 * Encrypts a message and sends it, returning the server's message only when the call succeeds with
 * a payload, and null otherwise.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.Message

suspend fun sendMessageBody(
    repository: RemoteRepository,
    message: String,
): Message? {
    repository.checkSettings()

    val messageEncrypted = repository.aes.encrypt(message)

    val response = repository.api.sendMessage(
        messageEncrypted,
    )

    if (response.success && response.data != null) {
        return response.data
    }

    return null
}
