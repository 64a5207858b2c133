/*
 * Checks whether the stored access token still works by fetching the profile, then maps the user's
 * status string to an AuthStatus. If the profile call fails, it logs in again with the saved
 * credentials on the IO dispatcher. A missing token, profile or user gives NoToken or Unknown, and
 * anything thrown becomes AuthStatus.Error.
 */
package app.repository.continuations

import app.common.AuthStatus
import com.welbera.dataprovider.models.AccessToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import config.AppLog

suspend fun AuthRepository.authorize(): AuthStatus {
    return try {
        val key = settings.tokenKey

        val token = settings.store.entry(key).read(AccessToken::class) ?: return AuthStatus.NoToken
        authInterceptor.accessToken = token
        val response = api.getProfile()
        if (response.isSuccessful) {
            val profile = response.data
                ?: return AuthStatus.Unknown
            AppLog.setValue(settings.store.entry(settings.serverKey), profile.server) // store server info
            val user = profile.user
            // Only an Active user is saved under userKey. Blocked and Expired users are returned
            // without being saved, and any other status string gives Unknown.
            return when (user.status) {
                "Active" -> {
                    AppLog.setValue(settings.store.entry(settings.userKey), user)
                    AuthStatus.Active(user)
                }
                "Blocked" -> AuthStatus.Blocked(user)
                "Expired" -> AuthStatus.Expired(user)
                else -> AuthStatus.Unknown
            }
        } else {
            val loginUser = settings.getUser() ?: return AuthStatus.Unknown
            val result = withContext(Dispatchers.IO) {
                login(loginUser.username, loginUser.password)
            }

            result ?: AuthStatus.Unknown
        }
    } catch (t: Throwable) {
        t.printStackTrace()
        AuthStatus.Error
    }
}
