/*
 * Collects any flow and passes each value, untyped, to block until the flow completes.
 */
package app.util

import kotlinx.coroutines.flow.Flow

suspend fun Flow<*>.collectInCoroutine(block: suspend (value: Any?) -> Unit) {
    collect {
        block(it)
    }
}
