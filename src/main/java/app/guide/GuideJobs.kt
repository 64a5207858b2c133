package app.guide

import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.PlayerItem
import com.welbera.dataprovider.models.Program
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * The coroutine bodies that the guide's Java actions hand to `launch` (a block of scope and continuation), each
 * running one of the guide's suspend steps. The continuation argument of their constructors is the launch form's
 * and is not used.
 */
abstract class GuideJob : (CoroutineScope, Continuation<Unit>) -> Any? {
    /**
     * The one suspend step each job runs per launch.
     */
    abstract suspend fun run()

    /**
     * Starts run() on the launch's own continuation without interception. Launch has already
     * placed the block on its dispatcher. The result is COROUTINE_SUSPENDED if the step suspends.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(continuation)
}

/** Plays a channel of the guide with a player (the internal one or an outside app). */
class PlayChannelJob(val fragment: GuideFragment, val item: PlayerItem, val channel: Channel, c: Continuation<*>?) : GuideJob() {
    override suspend fun run() = fragment.PlayChannelWith(item, channel)
}

/** Opens the menu of a channel's programme, with the programme's recording if there is one. */
class ProgramMenuJob(val viewModel: GuideViewModel, val program: Program, val channel: ChannelResult, c: Continuation<*>?) : GuideJob() {
    override suspend fun run() = LoadRecordingSuspend(viewModel, program, channel)()
}

/** Sends a report about a channel to the portal. */
class ReportChannelJob(val channelId: Int, val viewModel: GuideViewModel, val message: String, c: Continuation<*>?) : GuideJob() {
    override suspend fun run() = ReportSuspend(viewModel, channelId, message)()
}

/** Adds a channel (an item of that type) to the favourites. */
class AddFavoriteJob(val id: Int, val viewModel: GuideViewModel, val type: String, c: Continuation<*>?) : GuideJob() {
    /**
     * Calls the view model's suspend action directly, unlike the other jobs, which each run a
     * separate suspend step.
     */
    override suspend fun run() = viewModel.AddFavoriteAction(type, id)
}

/** Removes a channel (an item of that type) from the favourites. */
class RemoveFavoriteJob(val id: Int, val viewModel: GuideViewModel, val type: String, c: Continuation<*>?) : GuideJob() {
    override suspend fun run() = RemoveFavoriteSuspend(viewModel, type, id)()
}

/** Stores a reminder of a programme and schedules its notice. */
class ReminderJob(val viewModel: GuideViewModel, val channel: ChannelResult, val program: Program, c: Continuation<*>?) : GuideJob() {
    override suspend fun run() = SetReminderSuspend(viewModel, channel, program)()
}
