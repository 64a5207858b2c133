package app.repository.continuations

import app.common.AuthStatus
import app.data.dao.AuthResult

/**
 * Logs in again with the stored user's name and password (the login call takes them encrypted) and
 * gives the session status; null when the login answered without a status.
 */
suspend fun AuthRepository.login(username: String, password: String): AuthStatus? =
    when (val result = LoginCoroutine(this, aes.encrypt(username), aes.encrypt(password))) {
        is AuthResult.Active -> AuthStatus.Active(result.user)
        is AuthResult.Blocked -> AuthStatus.Blocked(result.user)
        is AuthResult.Expired -> AuthStatus.Expired(result.user)
        // Error is a single object and is matched by equality. Any other result, including a kind
        // added later, gives null.
        AuthResult.Error -> AuthStatus.Error
        else -> null
    }
