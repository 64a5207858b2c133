package state

/** What the auth screen found when it checked the stored session. */
sealed class AuthState {
    /**
     * Objects carry no data, so one instance stands for each state.
     */
    object Success : AuthState()
    object LoginRequired : AuthState()
    object InvalidCredentials : AuthState()
    object Expired : AuthState()
    object ServerError : AuthState()
    object Restricted : AuthState()
    object NetworkError : AuthState()
}
