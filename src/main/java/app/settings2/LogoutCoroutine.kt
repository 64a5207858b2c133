/*
 * Runs the logout block on the IO dispatcher and then marks the view model as loading.
 */
package app.settings2

import app.repository.continuations.LogoutCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SettingsViewModel.logout() {
    withContext(Dispatchers.IO, LogoutCoroutine(appRepository, null))
    loading.value = true
}
