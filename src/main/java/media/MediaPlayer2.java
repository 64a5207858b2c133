package media;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.welbera.androidiptv.player.series.EpisodeCompletionListener;
import com.welbera.androidiptv.views.VideoView;

/**
 * The media engine as the players drive it; {@code app.ui.surface.ExoMediaPlayer} implements it.
 */
public interface MediaPlayer2 extends app.player.MediaPlayer2 {

    /** The main screen's names for this engine's calls. */
    @Override
    default void setState(app.player.MediaPlayer2.State state) {
        // States are mapped by name, so each app.player state needs a PlayerState constant of the
        // same name. Any other name makes valueOf throw IllegalArgumentException; only RELEASED
        // exists here.
        releaseToState(PlayerState.valueOf(state.name()));
    }

    @Override
    default void attachLifecycle(androidx.lifecycle.LifecycleCoroutineScope scope) {
        // The scope must be a LifecycleCoroutineScopeImpl; any other implementation throws
        // ClassCastException.
        setLifecycleScope((LifecycleCoroutineScopeImpl) scope);
    }

    @Override
    default void setView(VideoView view) {
        setVideoView(view);
    }


    /** The multiscreen's name of {@link #setMediaSourceInfo}. */
    default void setMedia(MediaSourceInfo info) {
        setMediaSourceInfo(info);
    }

    /** The multiscreen's name of {@link #setVolume}: a tile plays at full volume. */
    default void setProgress(float volume) {
        // The float goes to setVolume unchanged, whatever the method's name.
        setVolume(volume);
    }

    /** Starts the media the engine was given, from its beginning. */
    final class Setup {
        private Setup() {
        }

        public static void prepare(MediaPlayer2 player) {
            // Position 0 is the start of the media.
            player.playFromPosition(0L);
        }
    }

    void playFromPosition(long position);

    void seekRelative(long offset);

    void resume();

    void seekTo(long position);

    void setVideoView(VideoView videoView);

    void releaseToState(PlayerState targetState);

    long getCurrentPosition();

    long getLength();

    boolean isPlaying();

    void pause();

    void setVolume(float volume);

    void stop();

    void setLifecycleScope(LifecycleCoroutineScopeImpl scope);

    void setPlaybackListener(EpisodeCompletionListener listener);

    void setMediaSourceInfo(MediaSourceInfo info);

    /** Receives the engine's events: 1001 buffering, 1002 loading while buffering, 1005 ended. */
    interface MediaPlayerListener {
        void onEvent(int event);
    }

    enum PlayerState {
        RELEASED
    }
}
