package app.main

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A playlist's play as a launch block ([playChannel] from a position); the continuation is the compiled form's and is
 * always null.
 */
class PlayPlaylistCoroutine(
    private val viewModel: MainViewModel,
    private val playlist: List<Int>,
    private val position: Int,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused. The whole playlist and the start position go to playChannel.
     */
    override suspend fun invoke(scope: CoroutineScope) = viewModel.playChannel(playlist, position)
}
