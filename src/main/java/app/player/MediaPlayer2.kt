package app.player

import androidx.lifecycle.LifecycleCoroutineScope
import com.welbera.androidiptv.views.VideoView

/**
 * The live player as the main screen drives it; media.MediaPlayer2 (ExoMediaPlayer's interface) extends it and
 * answers these calls with its own.
 */
interface MediaPlayer2 {
    val isPlaying: Boolean

    fun stop()

    fun pause()

    fun seekTo(position: Long)

    fun setVolume(volume: Float)

    fun setState(state: State)

    fun attachLifecycle(scope: LifecycleCoroutineScope)

    fun setView(view: VideoView)

    /**
     * RELEASED is the only value, so setState can only ever mark the player released.
     */
    enum class State {
        RELEASED
    }
}
