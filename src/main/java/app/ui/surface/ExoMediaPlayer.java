/*
 * Adapts an ExoPlayer instance to the MediaPlayer2 interface and also acts as that player's own
 * event listener. Each playFromPosition call releases the current player, builds a new one,
 * attaches this object and the current surface to it, and loads one progressive source described
 * by mediaSourceInfo. Seeks requested before the player is ready are kept in pendingPosition,
 * reported by getCurrentPosition meanwhile, and applied when the state reaches READY. The released
 * flag is set by releaseToState and cleared by buildPlayer, and several getters and setters check
 * it first. Buffering and ended states are passed on as numeric events to the listener given to
 * setPlaybackListener.
 */
package app.ui.surface;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SeekParameters;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.ext.ffmpeg.FfmpegLibrary;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultDataSource;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoSize;
import com.welbera.androidiptv.player.series.EpisodeCompletionListener;
import com.welbera.androidiptv.views.VideoView;

import media.MediaPlayer2;
import media.MediaSourceInfo;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ExoMediaPlayer extends SurfaceRenderer implements MediaPlayer2, Player.Listener {

	public final @NotNull Context context;
	/**
	 * True from releaseToState until the next buildPlayer; while set, seekTo and setVolume do
	 * nothing and getCurrentPosition and getLength return 0.
	 */
	public boolean released = false;
	public @Nullable CoroutineScope lifecycleScope = null;
	public @Nullable MediaPlayer2.MediaPlayerListener listener = null;
	/**
	 * Target position in milliseconds, with 0 meaning no pending seek, so a seek to 0 before the
	 * player is ready is not replayed.
	 */
	public long pendingPosition = 0L;
	/**
	 * Read only by playFromPosition; if it is null there, a fresh player is built but nothing is
	 * prepared.
	 */
	public @Nullable MediaSourceInfo mediaSourceInfo = null;

	public ExoMediaPlayer(@NotNull Context context) {
		Intrinsics.checkNotNullParameter(context, "context");
		this.context = context;
		// A player exists from construction so the getters work before the first play, but this
		// object is not registered as its listener until playFromPosition.
		player = buildPlayer();
	}

	@Override
	public final void playFromPosition(long position) {
		Log.d("playMedia", "ExoMediaPlayer:play");
		// Recording the start position makes getCurrentPosition report it before READY, and the
		// READY handler seeks to it again and clears it. For example, playFromPosition(30000)
		// reports 30000 until the state reaches 3.
		pendingPosition = position;
		// releaseToState sets released to true, and the buildPlayer call below sets it back to
		// false.
		releaseToState(MediaPlayer2.PlayerState.RELEASED);
		player = buildPlayer();
		player.setPlayWhenReady(true);
		ExoPlayer exoPlayer = player;
		exoPlayer.getClass();
		// Registration is repeated for each new instance because the previous player, with its
		// listeners, was just released.
		exoPlayer.addListener(this);
		player.setVideoSurface(surface);
		if (mediaSourceInfo != null) {

			DataSource.Factory b;

			String isFileDSC = mediaSourceInfo.url;
			boolean isFile;

			if (isFileDSC != null) {
				if (StringsKt.startsWith(isFileDSC, "file://", false)) {
					isFile = true;
				} else {
					isFile = false;
				}
			} else {
				isFile = false;
			}
			if (isFile) {
				b = new DefaultDataSource.Factory(context);
			} else {
				DefaultHttpDataSource.Factory httpBuilder = new DefaultHttpDataSource.Factory();
				httpBuilder.setUserAgent(mediaSourceInfo.headers);
				b = httpBuilder;
				// Redirects may switch between http and https, and a POST is kept as POST across a
				// 302 response.
				httpBuilder.setAllowCrossProtocolRedirects(true);
				httpBuilder.setKeepPostFor302Redirects(true);
			}

			DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
			String url = mediaSourceInfo.url;
			Intrinsics.checkNotNull(url);
			MediaItem mediaItem = new MediaItem.Builder().setUri(Uri.parse(url)).build();
			// The progressive factory treats the URI as a single media file whose container format
			// is detected by the default extractors.
			ProgressiveMediaSource.Factory factory = new ProgressiveMediaSource.Factory(b, extractorsFactory);

			// Replace the current playlist with the single new source
			MediaSource mediaSource = factory.createMediaSource(mediaItem);
			// Passing the position makes playback start there directly, while pendingPosition
			// stays set until READY.
			player.setMediaSource(mediaSource, position);
			// Prepare the player
			player.prepare();
		}
	}

	@Override
	public final void seekRelative(long offset) {
		String message = "seek: " + offset;
		Log.d("ExoPlayer", message);
		// The base comes from getCurrentPosition, which may be a pending position, so relative
		// seeks before READY add up: with pending 10000 and an offset of 5000, the target becomes
		// 15000.
		this.seekTo(this.getCurrentPosition() + offset);
	}

	@Override
	public final void resume() {
		ExoPlayer exoPlayer = player;
		// Acts only when playback is not already requested, so repeated calls log and change
		// nothing.
		if (!exoPlayer.getPlayWhenReady()) {
			Log.d("playMedia", "ExoMediaPlayer:resume");
			exoPlayer.getClass();
			exoPlayer.setPlayWhenReady(true);
		}
	}

	@Override
	public final void onPlaybackStateChanged(int state) {
		// Values follow ExoPlayer's Player states: 1 idle, 2 buffering, 3 ready, 4 ended.
		switch (state) {
			case 1: {
				return;
			}
			case 2: {
				MediaPlayer2.MediaPlayerListener eventListener = listener;
				if (eventListener == null) {
					return;
				}
				eventListener.onEvent(1001);
				return;
			}
			case 3: {
				// Apply a seek that was requested before the player was ready
				if (pendingPosition > 0L) {
					// Only a positive pending position is applied, and it is cleared so later
					// READY transitions, such as those after a rebuffer, do not seek again.
					player.seekTo(pendingPosition);
					pendingPosition = 0L;
				}
				return;
			}
			case 4: {
				MediaPlayer2.MediaPlayerListener listener = this.listener;
				if (listener == null) {
					return;
				}
				listener.onEvent(1005);
				return;
			}
			default: {
				return;
			}
		}
	}

	@Override
	public final void seekTo(long position) {
		if (released) {
			return;
		}
		// Only a READY player takes the seek right away; in any other state the seek is recorded
		// for later.
		if (player.getPlaybackState() == Player.STATE_READY) {
			player.seekTo(position);
			pendingPosition = 0L;
		} else {
			// Before the player is ready, the position is only recorded and is applied when the state
			// reaches 3.
			pendingPosition = position;
		}
	}

	@Override
	public final void setVideoView(@Nullable VideoView videoView) {
		if (videoView != null) {
			// The surface listener wraps this renderer so surface changes from the view reach it;
			// a null view changes nothing.
			videoView.setVisibilityTimer(false);
		}
		if (videoView != null) {
			videoView.setOnSurfaceChangedListener(new SurfaceTextureListener(this));
			return;
		}
	}

	@Override
	public final void releaseToState(@NotNull MediaPlayer2.PlayerState targetState) {
		Intrinsics.checkNotNullParameter(targetState, "targetState");
		// Stopping and detaching the surface come before release so the surface is not left bound
		// to a released instance.
		player.stop();
		player.clearVideoSurface();
		// Release the player
		player.release();
		released = true;
	}

	public final ExoPlayer buildPlayer() {
		Context context = this.context;
		DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
		// Decoder fallback lets a renderer try the next matching decoder if initializing the first
		// one fails.
		renderersFactory.setEnableDecoderFallback(true);
		boolean ffmpegAvailable = FfmpegLibrary.isAvailable();
		// FFmpeg extension renderers are preferred over platform decoders when the native library
		// loaded, and are not used otherwise.
		renderersFactory.setExtensionRendererMode(ffmpegAvailable
				? DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER : DefaultRenderersFactory.EXTENSION_RENDERER_MODE_OFF);

		ExoPlayer.Builder builder = new ExoPlayer.Builder(context, renderersFactory);
		// CLOSEST_SYNC moves seeks to the nearest sync frame, which is faster than an exact seek
		// but can land slightly off the target.
		builder.setSeekParameters(SeekParameters.CLOSEST_SYNC);

		ExoPlayer exoPlayer = builder.build();
		released = false;
		return exoPlayer;
	}

	@Override
	public final long getCurrentPosition() {
		if (released) {
			return 0L;
		}
		// While a seek is pending, its target is reported instead of the player's actual position.
		return pendingPosition > 0L ? pendingPosition : player.getCurrentPosition();
	}

	@Override
	public final long getLength() {
		if (released) {
			return 0L;
		}
		// Returns the player's duration as is, which ExoPlayer gives as C.TIME_UNSET while the
		// length is unknown.
		return player.getDuration();
	}

	@Override
	public final boolean isPlaying() {
		ExoPlayer exoPlayer = player;
		exoPlayer.getClass();
		// Counts as playing only when READY, playback requested, and not suppressed, for example
		// by loss of audio focus.
		return exoPlayer.getPlaybackState() == Player.STATE_READY && exoPlayer.getPlayWhenReady()
				&& exoPlayer.getPlaybackSuppressionReason() == Player.PLAYBACK_SUPPRESSION_REASON_NONE;
	}

	@Override
	public final void onIsLoadingChanged(boolean buffering) {
		// Fires only when loading starts while the player is in the buffering state, not during
		// background loading while READY.
		if (buffering && player.getPlaybackState() == Player.STATE_BUFFERING) {
			MediaPlayer2.MediaPlayerListener listener = this.listener;
			if (listener != null) {
				listener.onEvent(1002);
			}
		}
	}

	@Override
	public final void onEvents(@NotNull Player player, @NotNull Player.Events events) {
		Intrinsics.checkNotNullParameter(player, "player");
	}

	@Override
	public final void onVideoSizeChanged(@NotNull VideoSize videoSize) {
		Intrinsics.checkNotNullParameter(videoSize, "videoSize");
	}

	public final void g0(int width, int height) {
	}

	public final void f() {
	}

	@Override
	public final void onMetadata(@NotNull Metadata metadata) {
		Intrinsics.checkNotNullParameter(metadata, "metadata");
	}

	@Override
	public final void onCues(@NotNull List<Cue> cues) {
		Intrinsics.checkNotNullParameter(cues, "cues");
	}

	public final void j() {
	}

	public final void s() {
	}

	public final void t() {
	}

	@Override
	public final void pause() {
		if (player.getPlayWhenReady()) {
			ExoPlayer exoPlayer = player;
			exoPlayer.getClass();
			exoPlayer.setPlayWhenReady(false);
		}
	}

	@Override
	public final void setVolume(float volume) {
		if (released) {
			return;
		}
		// Clamps the volume to the range 0 to 1, so 1.5 becomes 1 and -0.2 becomes 0, and skips
		// the call when the value is already set.
		float clampedVolume = Util.constrainValue(volume, 0f, 1f);
		if (player.getVolume() != clampedVolume) {
			player.setVolume(clampedVolume);
		}
	}

	@Override
	public final void stop() {
		// Acts only while isPlaying is true, so a paused or buffering player is left with its
		// surface attached.
		if (this.isPlaying()) {
			player.stop();
			player.setVideoSurface(null);
		}
	}

	public final void B(int mode) {
	}

	@Override
	public final void setLifecycleScope(@Nullable LifecycleCoroutineScopeImpl scope) {
		this.lifecycleScope = scope;
	}

	@Override
	public final void onAvailableCommandsChanged(Player.Commands commands) {
	}

	public final void I(boolean enabled) {
	}

	public final void L(int value, boolean flag) {
	}

	public final void M(float volume) {
	}

	@Override
	public final void setPlaybackListener(@Nullable EpisodeCompletionListener listener) {
		// Events reach this listener only once playFromPosition has registered this object on the
		// current player.
		this.listener = listener;
	}

	@Override
	public final void onTracksChanged(Tracks tracks) {
	}

	@Override
	public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
	}

	@Override
	public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
	}

	@Override
	public final void onPlayerErrorChanged(PlaybackException error) {
	}

	public final void W(int value, boolean flag) {
	}

	@Override
	public final void setMediaSourceInfo(@Nullable MediaSourceInfo info) {
		mediaSourceInfo = info;
	}

	public final void Z(int reason) {
	}

	@Override
	public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
	}

	@Override
	public final void onPlayerError(@NotNull PlaybackException error) {
		Intrinsics.checkNotNullParameter(error, "error");
		// Errors are only printed and are not passed on to the listener.
		error.printStackTrace();
	}

	public final void c0(int value, boolean flag) {
	}

	public final void d(boolean enabled) {
	}

	@Override
	public final void onDeviceInfoChanged(DeviceInfo info) {
	}

	@Override
	public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
	}

	@Override
	public final void onCues(CueGroup cueGroup) {
	}

}
