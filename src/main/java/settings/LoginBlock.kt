package settings

import androidx.lifecycle.LiveDataScope
import app.repository.continuations.LoginCoroutine
import app.settings.SettingsViewModel
import kotlin.coroutines.Continuation

/** The login request as the block of the login screen's LiveData: emits the login result. */
class LoginBlock(
    val viewModel: SettingsViewModel,
    val username: String,
    val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (LiveDataScope<Any?>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Any?>) {
        // Each run of the block emits exactly one value, the LoginCoroutine built from the
        // repository and these credentials.
        scope.emit(LoginCoroutine(viewModel.repository, username, password))
    }
}
