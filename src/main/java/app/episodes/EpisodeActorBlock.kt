package app.episodes

import app.repository.continuations.EpisodesCoroutine
import app.repository.continuations.RemoteRepository
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ActorScope

/**
 * The body of the episodes view model's load actor: runs runEpisodeActor on the actor's channel.
 * The completion is unused (the actor starts it).
 */
class EpisodeActorCoroutine(
    private val viewModel: EpisodesViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (ActorScope<SeriesSeasonKey>) -> Unit {
    /**
     * Only the actor's channel is passed on. The scope itself is not used, and the load runs as
     * long as that call does.
     */
    override suspend fun invoke(scope: ActorScope<SeriesSeasonKey>) = viewModel.runEpisodeActor(scope.channel)
}

/** The episodes of a series' season, with the stored watch state. */
suspend fun RemoteRepository.loadEpisodes(seriesId: Int, seasonId: Int) = EpisodesCoroutine(this, seriesId, seasonId)
