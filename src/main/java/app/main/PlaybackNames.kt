package app.main

import app.repository.continuations.ChannelRepository
import app.repository.continuations.ProgramRepository
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.Program

/** The main screen's view model is the shared MainViewModel (its child screens take it from the parent). */
typealias PlaybackViewModel = MainViewModel

/** Preview or fullscreen: the view mode the main view model keeps. */
typealias PlaybackState = ViewMode

/** The options column's adapter. */
typealias OptionsAdapter = OptionAdapter

/** Keeps focus out of the content pane on remote-driven devices. */
typealias GlobalFocusChangeListener = FocusChangeListener

/** The programme now on air on a guide channel (null when the guide has none). */
suspend fun ProgramRepository.getCurrentProgram(epgChannelId: String): Program? =
    programDao.getProgram(epgChannelId)

/** The stored channel with this stream id. */
suspend fun ChannelRepository.currentChannel(streamId: Int): ChannelResult? = channelWithId(streamId)

/**
 * Lets focus leave the grid through its front and/or end (leanback 1.0 keeps this switch on the grid's layout
 * manager, a class of its own package).
 */
fun androidx.leanback.widget.BaseGridView.setFocusOutAllowed(throughFront: Boolean, throughEnd: Boolean) {
    // Without a layout manager there is nothing to switch, so the call does nothing.
    val manager = layoutManager ?: return
    // getMethod finds public methods only, and throws NoSuchMethodException if the layout manager
    // lacks this one. isAccessible is set because the method's class is not public, which would
    // otherwise block invoke.
    manager.javaClass.getMethod("setFocusOutAllowed", Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }
        .invoke(manager, throughFront, throughEnd)
}
