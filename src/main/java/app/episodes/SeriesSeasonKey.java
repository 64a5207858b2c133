/*
 * Pairs a series ID with a season ID as a value key; equals, hashCode and toString all use both
 * fields.
 */
package app.episodes;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SeriesSeasonKey {
    public final int seriesId;
    public final int seasonId;

    public SeriesSeasonKey(int seriesId, int seasonId) {
        this.seriesId = seriesId;
        this.seasonId = seasonId;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SeriesSeasonKey)) {
            return false;
        }
        SeriesSeasonKey seriesSeasonKey = (SeriesSeasonKey) other;
        if (this.seriesId != seriesSeasonKey.seriesId) {
            return false;
        }
        return this.seasonId == seriesSeasonKey.seasonId;
    }

    @Override
    public final int hashCode() {
        // E.g. (2, 5) hashes to 2 * 31 + 5 = 67, and keys that are equal always hash alike.
        return (this.seriesId * 31) + this.seasonId;
    }

    @Override
    @NotNull
    public final String toString() {
        // Prints as SeriesAndSeason(seriesId=2, seasonId=5) for that key.
        StringBuilder sb = new StringBuilder("SeriesAndSeason(seriesId=");
        sb.append(this.seriesId).append(", seasonId=");
        return sb.append(this.seasonId).append(')').toString();
    }
}
