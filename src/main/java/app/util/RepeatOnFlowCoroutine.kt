/*
 * Collects flow only while owner's lifecycle is at least state, and starts collecting again from
 * the beginning each time that state is re-entered.
 */
package app.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.repeatOnCoroutine(
    owner: LifecycleOwner,
    state: Lifecycle.State,
    flow: Flow<Any?>,
    block: suspend (value: Any?) -> Unit
) {
    owner.lifecycle.repeatOnLifecycle(state) {
        flow.collect {
            // each value is handled on the main thread
            withContext(Dispatchers.Main) {
                // The next value is not taken until block finishes on Main, so a slow block holds
                // back the flow.
                block(it)
            }
        }
    }
}
