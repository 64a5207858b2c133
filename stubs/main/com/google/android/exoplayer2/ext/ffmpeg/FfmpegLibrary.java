/*
 * Stand-in for ExoPlayer's ffmpeg extension, which was never published as a binary: its native library is
 * never there, so the extension reports itself unavailable and the player uses the platform decoders.
 */
package com.google.android.exoplayer2.ext.ffmpeg;

public final class FfmpegLibrary {
    private FfmpegLibrary() {
    }

    public static boolean isAvailable() {
        return false;
    }
}
