package app.ui.surface;

import a5.i_2;
import a5.p_2;
import a5.q_2;

import android.content.Context;
import android.media.AudioTrack;
import android.net.Uri;
import android.util.Log;
import android.view.Surface;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import b5.e0_2;

import com.google.android.exoplayer2.ext.ffmpeg.FfmpegLibrary;
import com.welbera.androidiptv.player.series.EpisodeCompletionListener;
import com.welbera.androidiptv.views.VideoView;

import media.MediaPlayer2;
import media.MediaSourceInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import k3.b0_2;
import k3.b1_2;
import k3.c0_2;
import k3.c1_2;
import k3.d1;
import k3.f1_2;
import k3.h0_2;
import k3.i0_2;
import k3.l1_2;
import k3.m0_2;
import k3.n1_2;
import k3.n_2;
import k3.o_2;
import k3.p0_2;
import k3.p1_2;
import k3.q0_2;
import k3.q1_2;
import k3.r_2;
import k3.u_2;
import k3.x0;

import m4.x_2;

import o3.j_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import q3.f_2;

import rb.l_2;

import zd.g0_2;

public final class ExoMediaPlayer implements MediaPlayer2, d1.c_2 {

	public final @NotNull Context context;
	public @Nullable Surface surface;
	public boolean released = false;
	public @Nullable g0_2 lifecycleScope = null;
	public @Nullable MediaPlayer2.MediaPlayerListener listener = null;
	public long pendingPosition = 0L;
	public @Nullable MediaSourceInfo mediaSourceInfo = null;
	public @NotNull c0_2 player;

	public ExoMediaPlayer(@NotNull Context context) {
		l_2.f(context, "context");
		this.context = context;
		// A player is built at construction, so player is never null before the first
		// playFromPosition.
		player = buildPlayer();
		player.L();
		player.L();
	}

	@Override
	public final void playFromPosition(long position) {
		Log.d("playMedia", "ExoMediaPlayer:play");
		// The position is stored before the old player is released. P applies it once the new
		// player reaches state 3.
		pendingPosition = position;
		// The old player is torn down first; buildPlayer then clears the released flag for the new
		// one.
		releaseToState(MediaPlayer2.PlayerState.RELEASED);
		player = buildPlayer();
		player.E(true);
		c0_2 exoPlayer = player;
		exoPlayer.getClass();
		exoPlayer.l.a(this);
		player.G(surface);
		// With no source info, this method leaves a fresh player with only the surface attached
		// and no media.
		if (mediaSourceInfo != null) {

			i_2.a_2 b;

			String isFileDSC = mediaSourceInfo.url;
			boolean isFIle;

			if (isFileDSC != null) {
				if (yd.l_2.o(isFileDSC, "file://", false)) {
					isFIle = true;
				} else {
					isFIle = false;
				}
			} else {
				isFIle = false;
			}
			if (isFIle) {
				b = new p_2.a_2(context);
			} else {
				q_2.a_2 httpBuilder = new q_2.a_2();
				httpBuilder.b = mediaSourceInfo.headers;
				b = httpBuilder;
				httpBuilder.e = true;
				httpBuilder.f = true;
			}

			f_2 extractorsFactory = new f_2();
			r_2 extractorsSupplier = new r_2(9, extractorsFactory);
			Object drmLock = new Object();
			a5.r_2 loadErrorPolicy = new a5.r_2();
			String url = mediaSourceInfo.url;
			l_2.c(url);
			p0_2.a_2 itemBuilder = new p0_2.a_2();
			itemBuilder.b = Uri.parse(url);
			p0_2 mediaItem = itemBuilder.a();
			mediaItem.j.getClass();
			p0_2.f_2 itemProperties = mediaItem.j;
			Object tag = itemProperties.g;
			itemProperties.getClass();
			p0_2.d_2 drmProperties = mediaItem.j.c;
			j_2 drmSessionManager;
			if (drmProperties != null && e0_2.a >= 18) {
				synchronized (drmLock) {
					if (!e0_2.a(drmProperties, null)) {
						drmSessionManager = o3.c_2.a(drmProperties);
					} else {
						drmSessionManager = null;
					}
					drmSessionManager.getClass();
				}
			} else {
				drmSessionManager = j_2.a;
			}
			x_2 factory = new x_2(mediaItem, b, extractorsSupplier, drmSessionManager, loadErrorPolicy, 1048576);

			// Replace the current playlist with the single new source
			c0_2 exo = player;
			exo.L();
			m4.p_2 mediaSource = Collections.singletonList(factory).get(0);
			exo.L();
			exo.x();
			exo.getCurrentPosition();
			++exo.D;
			if (!exo.o.isEmpty()) {
				int count = exo.o.size();
				// Sources are removed from the last index down, so earlier indices stay valid
				// while the list shrinks.
				for (int index = count - 1; index >= 0; --index) {
					exo.o.remove(index);
				}
				exo.I = exo.I.b(count);
			}

			ArrayList holders = new ArrayList();
			int holderIndex = 0;
			// This loop runs exactly once, because there is a single source. The playlist was
			// emptied above, so the holder lands at index 0.
			while (holderIndex < 1) {
				x0.c_2 holder = new x0.c_2(mediaSource, exo.p);
				holders.add(holder);
				ArrayList sourceHolders = exo.o;
				Object uid = holder.b;
				m4.l_2.a_2 sourceTimeline = holder.a.o;
				sourceHolders.add(holderIndex + 0, new c0_2.d_2(sourceTimeline, uid));
				++holderIndex;
			}

			exo.I = exo.I.e(holders.size());
			f1_2 playlist =
					new f1_2(exo.o, exo.I);
			if (playlist.p() || playlist.n > 0) {
				b1_2 startInfo = exo.A(exo.Z, playlist, exo.B(playlist, 0, position));
				int state = startInfo.e;
				if (state != 1) {
					state = !playlist.p() && playlist.n > 0 ? 2 : 4;
				}

				startInfo = startInfo.e(state);
				long startPositionUs = e0_2.C(position);
				exo.k.p.j(17, new h0_2.a_2(holders, exo.I, 0, startPositionUs)).a();
				exo.J(startInfo, 0, 1, false, !exo.Z.b.a.equals(startInfo.b.a) && !exo.Z.a.p(), 4, exo.w(startInfo), -1);
				// Prepare the player
				c0_2 exoPlayer2 = player;
				exoPlayer2.L();
				boolean playWhenReady = exoPlayer2.c();
				int focused = exoPlayer2.y.e(2, playWhenReady);
				int playState;
				if (playWhenReady && focused != 1) {
					playState = 2;
				} else {
					playState = 1;
				}
				exoPlayer2.I(focused, playState, playWhenReady);
				b1_2 playbackInfo = exoPlayer2.Z;
				if (playbackInfo.e == 1) {
					b1_2 preparedInfo = playbackInfo.d(null);
					preparedInfo = preparedInfo.e(preparedInfo.a.p() ? 4 : 2);
					exoPlayer2.D++;
					exoPlayer2.k.p.e(0).a();
					exoPlayer2.J(preparedInfo, 1, 1, false, false, 5, -9223372036854775807L, -1);
				}
				return;
			} else {
				// Any timeline that fails the check above aborts the call, and the prepare step
				// below is skipped.
				throw new m0_2();
			}
		}
	}

	@Override
	public final void seekRelative(long offset) {
		String message = "seek: " + offset;
		Log.d("ExoPlayer", message);
		// getCurrentPosition prefers a pending position, so relative seeks made before playback
		// starts add up. For example, pending 10000 plus offset 5000 gives 15000. The sum is not
		// clamped here.
		this.seekTo(this.getCurrentPosition() + offset);
	}

	@Override
	public final void resume() {
		c0_2 exoPlayer = player;
		// Play-when-ready is set only if it is not already set, which avoids a redundant state
		// change.
		if (!exoPlayer.c()) {
			Log.d("playMedia", "ExoMediaPlayer:resume");
			exoPlayer.getClass();
			exoPlayer.E(true);
		}
	}

	@Override
	public final void P(int state) {
		switch (state) {
			case 1: {
				return;
			}
			case 2: {
				MediaPlayer2.MediaPlayerListener listener2 = listener;
				if (listener2 == null) {
					return;
				}
				listener2.onEvent(1001);
				return;
			}
			case 3: {
				// Apply a seek that was requested before the player was ready
				if (pendingPosition > 0L) {
					player.s(pendingPosition);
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
		if (this.isPlaying()) {
			player.s(position);
			pendingPosition = 0L;
		} else {
			// When not playing, the position is only recorded and is applied by P when the state
			// reaches 3.
			pendingPosition = position;
		}
	}

	@Override
	public final void setVideoView(@Nullable VideoView videoView) {
		// A null view is ignored. Otherwise the visibility timer is turned off and surface changes
		// are routed back to this player.
		if (videoView != null) {
			videoView.setVisibilityTimer(false);
		}
		if (videoView != null) {
			videoView.setOnSurfaceChangedListener(new SurfaceTextureListener(this));
			return;
		}
	}

	@Override
	public final void releaseToState(@NotNull MediaPlayer2.PlayerState targetState) {
		l_2.f(targetState, "targetState");
		c0_2 exoPlayer = player;
		exoPlayer.L();
		exoPlayer.L();
		exoPlayer.y.e(1, exoPlayer.c());
		exoPlayer.H(null);
		int cueGroupEmpty = o4.c_2.i;
		c0_2 exo = player;
		exo.L();
		exo.F(null);
		exo.C(0, 0);
		// Release the player
		c0_2 exoPlayer2 = player;
		exoPlayer2.getClass();
		StringBuilder playerBuilder = new StringBuilder().append("Release ")
				.append(Integer.toHexString(System.identityHashCode(exoPlayer2))).append(" [").append("ExoPlayerLib/2.18.1")
				.append("] [").append(e0_2.e).append("] [");
		HashSet<String> versions = i0_2.a;
		String versionName;
		synchronized (i0_2.class) {
			versionName = i0_2.b;
		}
		b5.p_2.e("ExoPlayerImpl", playerBuilder.append(versionName).append("]").toString());
		exoPlayer2.L();
		if (e0_2.a < 21) {
			AudioTrack audioTrack = exoPlayer2.L;
			if (audioTrack != null) {
				audioTrack.release();
				exoPlayer2.L = null;
			}
		}

		exoPlayer2.x.a();
		n1_2 volumeManager = exoPlayer2.z;
		n1_2.b_2 volumeReceiver = volumeManager.e;
		if (volumeReceiver != null) {
			// A failure to unregister is only logged, so the rest of the release still runs.
			try {
				volumeManager.a.unregisterReceiver(volumeReceiver);
			} catch (RuntimeException e) {
				b5.p_2.g("StreamVolumeManager", "Error unregistering stream volume receiver", e);
			}

			volumeManager.e = null;
		}

		exoPlayer2.A.getClass();
		exoPlayer2.B.getClass();
		k3.d_2 audioFocus = exoPlayer2.y;
		audioFocus.c = null;
		audioFocus.a();
		h0_2 internalPlayer = exoPlayer2.k;
		boolean releasedInternally;
		// The state check and the release request are made together under the internal player's
		// lock. If the release does not complete, listeners get event 10 below.
		synchronized (internalPlayer) {
			if (!internalPlayer.H && internalPlayer.q.isAlive()) {
				internalPlayer.p.i(7);
				r_2 releaseTask = new r_2(1, internalPlayer);
				internalPlayer.f0(releaseTask, internalPlayer.D);
				releasedInternally = internalPlayer.H;
			} else {
				releasedInternally = true;
			}
		}
		if (!releasedInternally) {
			exoPlayer2.l.e(10, new o_2(2));
		}

		exoPlayer2.l.d();
		exoPlayer2.i.f();
		exoPlayer2.t.b(exoPlayer2.r);
		exoPlayer2.Z = exoPlayer2.Z.e(1);
		exoPlayer2.Z = exoPlayer2.Z.a(exoPlayer2.Z.b);
		exoPlayer2.Z.p = exoPlayer2.Z.r;
		exoPlayer2.Z.q = 0L;
		exoPlayer2.r.a();
		exoPlayer2.h.b();
		Surface surface = exoPlayer2.N;
		if (surface != null) {
			surface.release();
			exoPlayer2.N = null;
		}
		int emptyCues = o4.c_2.i;
		// This is set last, so the getters keep reading the player until teardown finishes.
		released = true;
	}

	public final c0_2 buildPlayer() {
		Context context = this.context;
		k3.l_2 renderersFactory = new k3.l_2(context);
		renderersFactory.d = true;
		// The renderer mode depends on whether the FFmpeg extension loaded: 2 when it did, 0 when
		// it did not.
		boolean ffmpegAvailable = FfmpegLibrary.d();
		renderersFactory.c = ffmpegAvailable ? 2 : 0;

		u_2 build = new u_2(context, renderersFactory);
		l1_2 preset = l1_2.c;
		b5.a_2.d(true ^ build.r);
		build.m = preset;
		b5.a_2.d(true ^ build.r);
		build.r = true;

		c0_2 exoPlayer = new c0_2(build);
		// Every newly built player starts as not released. playFromPosition relies on this after
		// releaseToState has set the flag.
		released = false;
		return exoPlayer;
	}

	@Override
	public final long getCurrentPosition() {
		if (released) {
			return 0L;
		}
		// While a seek is waiting, this reports the requested position rather than the player's
		// own, so the UI shows where playback will resume.
		return pendingPosition > 0L ? pendingPosition : player.getCurrentPosition();
	}

	@Override
	public final long getLength() {
		if (released) {
			return 0L;
		}
		c0_2 exoPlayer = player;
		exoPlayer.L();
		if (exoPlayer.a()) {
			b1_2 playbackInfo = exoPlayer.Z;
			m4.o_2 periodId = playbackInfo.b;
			playbackInfo.a.g(periodId.a, exoPlayer.n);
			return e0_2.I(exoPlayer.n.a(periodId.b, periodId.c));
		}
		p1_2 timeline = exoPlayer.q();
		// An empty timeline yields Long.MIN_VALUE + 1, not 0, so callers must handle a negative
		// length.
		return timeline.p() ? -9223372036854775807L : e0_2.I(timeline.m(exoPlayer.n(), exoPlayer.a).v);
	}

	@Override
	public final boolean isPlaying() {
		c0_2 exoPlayer = player;
		exoPlayer.getClass();
		// All three conditions must hold. A paused or still-preparing player counts as not
		// playing, which also decides whether seekTo is immediate.
		return exoPlayer.i() == 3 && exoPlayer.c() == true && exoPlayer.p() == 0;
	}

	@Override
	public final void m0(boolean buffering) {
		// Event 1002 goes out only when the flag is true and the player's state is 2.
		if (buffering && player.i() == 2) {
			MediaPlayer2.MediaPlayerListener listener = this.listener;
			if (listener != null) {
				listener.onEvent(1002);
			}
		}
	}

	@Override
	public final void i0(@NotNull d1 player, @NotNull d1.b_2 events) {
		l_2.f(player, "player");
	}

	@Override
	public final void b(@NotNull c5.p_2 videoSize) {
		l_2.f(videoSize, "videoSize");
	}

	@Override
	public final void g0(int width, int height) {
	}

	@Override
	public final void f() {
	}

	@Override
	public final void k(@NotNull d4.a_2 metadata) {
		l_2.f(metadata, "metadata");
	}

	@Override
	public final void u(@NotNull List<o4.a_2> cues) {
		l_2.f(cues, "cues");
	}

	@Override
	public final void j() {
	}

	@Override
	public final void s() {
	}

	@Override
	public final void t() {
	}

	@Override
	public final void pause() {
		if (this.isPlaying()) {
			c0_2 exoPlayer = player;
			exoPlayer.getClass();
			exoPlayer.E(false);
		}
	}

	@Override
	public final void setVolume(float volume) {
		if (released) {
			return;
		}
		c0_2 exoPlayer = player;
		exoPlayer.L();
		float f = e0_2.f(volume, 0f, 1f);
		// Listeners are notified only when the stored value actually changes, so repeated equal
		// calls do nothing.
		if (exoPlayer.T != f) {
			exoPlayer.T = f;
			exoPlayer.D(1, 2, exoPlayer.y.g * f);
			exoPlayer.l.e(22, new b0_2(f));
		}
	}

	@Override
	public final void stop() {
		// This acts only while playing. It detaches the surface but keeps the player, so released
		// stays false.
		if (this.isPlaying()) {
			c0_2 exoPlayer = player;
			exoPlayer.L();
			exoPlayer.L();
			exoPlayer.y.e(1, exoPlayer.c());
			exoPlayer.H(null);
			int cueGroupEmpty = o4.c_2.i;
			player.G(null);
		}
	}

	@Override
	public final void B(int mode) {
	}

	@Override
	public final void setLifecycleScope(@Nullable LifecycleCoroutineScopeImpl scope) {
		this.lifecycleScope = scope;
	}

	@Override
	public final void H(d1.a_2 commands) {
	}

	@Override
	public final void I(boolean enabled) {
	}

	@Override
	public final void L(int value, boolean flag) {
	}

	@Override
	public final void M(float volume) {
	}

	@Override
	public final void setPlaybackListener(@Nullable EpisodeCompletionListener listener) {
		this.listener = listener;
	}

	@Override
	public final void O(q1_2 tracks) {
	}

	@Override
	public final void Q(c1_2 parameters) {
	}

	@Override
	public final void R(p0_2 mediaItem, int reason) {
	}

	@Override
	public final void U(k3.p_2 error) {
	}

	@Override
	public final void W(int value, boolean flag) {
	}

	@Override
	public final void setMediaSourceInfo(@Nullable MediaSourceInfo info) {
		mediaSourceInfo = info;
	}

	@Override
	public final void Z(int reason) {
	}

	@Override
	public final void a0(int reason, d1.d_2 oldPosition, d1.d_2 newPosition) {
	}

	@Override
	public final void b0(@NotNull k3.p_2 error) {
		l_2.f(error, "error");
		error.printStackTrace();
	}

	@Override
	public final void c0(int value, boolean flag) {
	}

	@Override
	public final void d(boolean enabled) {
	}

	@Override
	public final void d0(n_2 info) {
	}

	@Override
	public final void j0(q0_2 mediaMetadata) {
	}

	@Override
	public final void m(o4.c_2 cueGroup) {
	}

}
