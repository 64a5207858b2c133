package app.main;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Current playlist of channel ids and the index into it. Position is mutable but part of equals
 * and hashCode, so changing it while the object is a hash key breaks lookups.
 */
public final class PlayingMedia {

    @NotNull
    public final List<Integer> playlist;
    public int position;

    public PlayingMedia(int i, @NotNull List<Integer> playlist) {
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        this.playlist = playlist;
        this.position = i;
    }

    /**
     * Returns a new instance that shares the same playlist list; only the position differs.
     */
    public static PlayingMedia withPosition(PlayingMedia media, int i) {
        List<Integer> playlist = media.playlist;
        Intrinsics.checkNotNullParameter(playlist, "playlist");
        return new PlayingMedia(i, playlist);
    }

    @Override
    public final boolean equals(@Nullable Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PlayingMedia)) {
            return false;
        }
        PlayingMedia that = (PlayingMedia) obj;
        if (!Intrinsics.areEqual(this.playlist, that.playlist)) {
            return false;
        }
        return this.position == that.position;
    }

    @Override
    public final int hashCode() {
        // Example: with a playlist hash of 10 and position 2, the result is 10*31+2 = 312.
        return (this.playlist.hashCode() * 31) + this.position;
    }

    @Override
    @NotNull
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PlayingMedia(playlist=");
        sb.append(this.playlist);
        sb.append(", position=");
        return sb.append(this.position).append(')').toString();
    }

    /** The same playlist at another position. */
    public final PlayingMedia withPosition(int i) {
        return withPosition(this, i);
    }
}
