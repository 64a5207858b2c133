/*
 * Logs in with the decrypted app id and credentials, saves the token and server to settings, and
 * maps the user's status to an AuthResult; any thrown error becomes AuthResult.Error.
 */
package app.repository.continuations

import app.data.dao.AuthResult
import com.welbera.dataprovider.models.AccessToken
import org.joda.time.format.DateTimeFormat
import config.AppLog

suspend fun LoginCoroutine(
    repository: AuthRepository,
    username: String,
    password: String,
) : AuthResult {

        return try {
            repository.authInterceptor.accessToken = null
            repository.api.login(repository.aes.decrypt(repository.appId), repository.aes.decrypt(username), repository.aes.decrypt(password)).run {
                if (success) {
                    // A successful response is assumed to carry data; a null here throws and ends
                    // as AuthResult.Error.
                    val loginResponse = data!!
                    val token = AccessToken().apply {
                        accessToken = loginResponse.accessToken
                        // The expiry string must match this pattern exactly; Joda parses it in the
                        // default time zone, and a mismatch throws into the Error branch.
                        expiresAt = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")
                            .parseMillis(loginResponse.expiresAt)
                        tokenType = loginResponse.tokenType ?: "Bearer"
                    }
                    // The token is stored before the status check, so blocked or expired users
                    // still keep it.
                    AppLog.put(repository.settings.store.entry(repository.settings.tokenKey), token)
                    loginResponse.server?.also {
                        AppLog.put(repository.settings.store.entry(repository.settings.serverKey), it)
                    }
                    loginResponse.user?.let {
                        // Only an Active user is saved; unknown statuses and a missing user give
                        // plain Success.
                        when (it.status) {
                            "Active" -> {
                                AppLog.put(repository.settings.store.entry(repository.settings.userKey), it)
                                AuthResult.Active(it)
                            }
                            "Blocked" -> AuthResult.Blocked(it)
                            "Expired" -> AuthResult.Expired(it)
                            else -> AuthResult.Success
                        }
                    } ?: AuthResult.Success

                } else AuthResult.Unauthorized
            }
        } catch (t: Throwable) {
            t.printStackTrace()
            AuthResult.Error
        }

}
