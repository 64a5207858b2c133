/*
 * Plays a chosen channel with a chosen player from the guide fragment. It fetches the current
 * media first, then continues on the main dispatcher. With the internal player, it either opens
 * the channel that is already playing (fullscreen, or in the view model's player package) or
 * starts the chosen channel in preview. Any other player receives the chosen channel's stream URL,
 * opened in that player's package.
 */
package app.guide

import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.PlayerItem

import app.main.ViewMode

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.util.ContextInflater

import z9.PlayerItems

suspend fun GuideFragment.PlayChannelWith(item: PlayerItem, channel: Channel) {
    getGuideViewModel().apply {
        // fetchCurrentMedia runs in the caller's context, before the switch to Dispatchers.Main.
        fetchCurrentMedia().also { playing ->
            withContext(Dispatchers.Main) {
                if (item == PlayerItems.INTERNAL) {
                    val playingId = playing?.getId()
                    val chosenId = channel.getId()
                    if (playingId == chosenId) {
                        // An empty package name takes the fullscreen path instead of opening an
                        // external app.
                        if (getGuideViewModel().getPlayerItem().getPackageName() == "") {
                            getGuideViewModel().playlistState.setValue(ViewMode.FULLSCREEN)
                        } else {
                            // playing is non-null here because its id matched the chosen
                            // channel's id. User and server must already be loaded or this throws.
                            ContextInflater.openInPlayer(
                                requireActivity(),
                                Channel.getStreamUrl(
                                    playing!!,
                                    getGuideViewModel().getUser()!!,
                                    getGuideViewModel().getServer()!!
                                ),
                                getGuideViewModel().getPlayerItem().getPackageName()
                            )
                        }
                    } else {
                        // Reached when the playing id differs from the chosen one. playChannel
                        // gets the EPG view model's selectedIndex, and the view then switches to
                        // preview.
                        this@PlayChannelWith
                            .getGuideViewModel()
                            .playChannel(getEpgViewModel().selectedIndex, channel)
                        getGuideViewModel().playlistState.setValue(ViewMode.PREVIEW)
                    }
                } else {
                    // A non-internal player gets the chosen channel's URL. User and server must
                    // already be loaded, or the !! throws.
                    ContextInflater.openInPlayer(
                        requireActivity(),
                        Channel.getStreamUrl(
                            channel,
                            getGuideViewModel().getUser()!!,
                            getGuideViewModel().getServer()!!
                        ),
                        item.getPackageName()
                    )
                }
            }
        }
    }
}
