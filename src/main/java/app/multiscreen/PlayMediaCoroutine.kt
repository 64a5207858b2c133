/*
 * Looks up a channel by id, then on the main dispatcher builds a media item from it and the
 * session, gives it to the player, prepares the player and sets progress to 100.
 */
package app.multiscreen

import apkukrebrands.ltqdeluxe.venextv.R
import com.welbera.androidiptv.multiscreen.MultiscreenFragment
import com.welbera.dataprovider.models.Channel
import media.MediaSourceInfo as MediaItem
import media.MediaPlayer2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun PlayMediaCoroutine(
    fragment: MultiscreenFragment,
    channelId: Int,
    it: MediaPlayer2
) {
    val viewModel = fragment.viewModel
    val channel = viewModel.channelRepository.getChannel(channelId)
    withContext(Dispatchers.Main) {
        // Throws if the session user or server is null.
        MediaItem().also { mi ->
            mi.channel = Channel.create(
                channel,
                viewModel.session.user!!,
                viewModel.session.server!!
            )
            mi.name = fragment.getString(R.string.app_name)
            it.setMedia(mi)
            MediaPlayer2.Setup.prepare(it)
            it.setProgress(100.0f)
        }
    }
}
