package app.common

import com.welbera.dataprovider.models.User

/**
 * Outcome of the session check at start: no stored token, the account status the portal gives for
 * the user, or an unknown answer or a failure.
 */
sealed class AuthStatus {
    object NoToken : AuthStatus()
    data class Active(val user: User) : AuthStatus()
    data class Blocked(val user: User) : AuthStatus()
    data class Expired(val user: User) : AuthStatus()
    /**
     * Unknown and Error carry no user; only the three account states do.
     */
    object Unknown : AuthStatus()
    object Error : AuthStatus()
}
