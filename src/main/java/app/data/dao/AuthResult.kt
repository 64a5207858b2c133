package app.data.dao

import com.welbera.dataprovider.models.User

/**
 * Outcome of a login: the user's account status when the portal knows the user, otherwise whether
 * the login was refused or failed.
 */
sealed class AuthResult {
    data class Active(val user: User) : AuthResult()
    data class Blocked(val user: User) : AuthResult()
    data class Expired(val user: User) : AuthResult()
    /**
     * Success carries no user, unlike the three account states; Unauthorized is a refusal, Error a
     * failure.
     */
    object Success : AuthResult()
    object Unauthorized : AuthResult()
    object Error : AuthResult()
}
