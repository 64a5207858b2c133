package com.welbera.androidiptv.player.series;

import media.MediaPlayer2;

/**
 * The listener that the engine's {@code setPlaybackListener} takes: it is told the engine's events.
 */
public interface EpisodeCompletionListener extends MediaPlayer2.MediaPlayerListener {
}
