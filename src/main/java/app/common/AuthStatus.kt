package app.common

import com.welbera.dataprovider.models.User

/** The answer of the session check (the profile call) for the stored login. */
sealed class AuthStatus {
    /** No stored token: nobody has logged in. */
    object NoToken : AuthStatus()

    /** No profile, an unknown user status, or a stored user whose login failed again. */
    object Unknown : AuthStatus()

    class Active(val user: User) : AuthStatus()

    class Blocked(val user: User) : AuthStatus()

    class Expired(val user: User) : AuthStatus()

    /** The check itself failed (no answer from the portal). */
    object Error : AuthStatus()
}
