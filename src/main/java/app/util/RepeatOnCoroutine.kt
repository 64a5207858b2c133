/*
 * Runs block each time owner's lifecycle reaches state and cancels it when the lifecycle drops
 * below that state, suspending until the lifecycle is destroyed.
 */
package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.repeatOnCoroutine(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    block: suspend CoroutineScope.() -> Unit
) {
    owner.lifecycle.repeatOnLifecycle(state, block)
}
