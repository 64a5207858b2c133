/*
 * Typed getters and setters over the Shelf-backed store inherited from AppSettings. Each getter
 * reads one key and substitutes a default when nothing is stored: an empty string for the PIN and
 * the recordings path, DefaultPlayers.live for the live player, and "TWELVE" and "Normal" for the
 * time format and guide text size. The parental lock is derived from the PIN, and clearUpdates
 * removes four update entries.
 */
package app.util;

import androidx.activity.result.TimeFormatUtility;
import androidx.fragment.app.TextSizeUtility;

import config.AppLog;
import config.AppSettings;
import app.core.DefaultPlayers;

import com.welbera.dataprovider.models.PlayerItem;

import kotlin.jvm.internal.Reflection;

import app.cache.Shelf;

import org.jetbrains.annotations.NotNull;

public final class AppPreferences extends AppSettings {
    public AppPreferences(@NotNull Shelf shelf) {
        super(shelf);
    }

    public final boolean isParentalLocked() {
        // A blank pin, including the empty default when none is stored, counts as
        // unlocked.
        return !kotlin.text.StringsKt.isBlank(getParentalPin());
    }

    /** Adult (locked) content may be shown: no parental PIN is set. */
    public final boolean isAdultAllowed() {
        return !isParentalLocked();
    }

    @Override
    public final void clearUpdates() {
        // vodUpdateKey and seriesUpdateKey come from the superclass; the other two keys are
        // literal, so all four must match the names used when those entries were written.
        this.store.entry("epg_update").delete();
        this.store.entry("playlist_update").delete();
        this.store.entry(vodUpdateKey).delete();
        this.store.entry(seriesUpdateKey).delete();
    }

    @NotNull
    public final String getParentalPin() {
        // The key " parental_pin" starts with a space and must stay identical to the one in
        // setParentalPin, or a stored PIN would no longer be found.
        String str = (String) this.store.entry(" parental_pin").read(Reflection.getOrCreateKotlinClass(String.class));
        return str == null ? "" : str;
    }

    public final void setParentalPin(@NotNull String str) {
        AppLog.setValue(this.store.entry(" parental_pin"), str);
    }

    @NotNull
    public final PlayerItem getLivePlayer() {
        PlayerItem playerItem = (PlayerItem) this.store.entry("live_player").read(Reflection.getOrCreateKotlinClass(PlayerItem.class));
        // When no player was stored, DefaultPlayers.live is returned instead, so the result is
        // never null.
        return playerItem == null ? DefaultPlayers.live : playerItem;
    }

    /** The recordings folder under the name the guide and the settings read ("" for the default one). */
    @NotNull
    public final String getRecordingPath() {
        return getRecPath();
    }

    @NotNull
    public final String getRecPath() {
        String str = (String) this.store.entry("rec_path").read(Reflection.getOrCreateKotlinClass(String.class));
        return str == null ? "" : str;
    }

    @NotNull
    public final int getTimeFormat() {
        String str = (String) this.store.entry("time_format").read(Reflection.getOrCreateKotlinClass(String.class));
        if (str == null) {
            str = "TWELVE";
        }
        // The stored name, or "TWELVE" by default, is handed to TimeFormatUtility.valueOf to get
        // the int result.
        return TimeFormatUtility.valueOf(str);
    }

    @NotNull
    public final int getGuideTextSize() {
        String str = (String) this.store.entry("guide_text_size").read(Reflection.getOrCreateKotlinClass(String.class));
        if (str == null) {
            str = "Normal";
        }
        return TextSizeUtility.valueOf(str);
    }

    /** The guide's text size under the name the guide reads. */
    public final int getEpgTextSize() {
        return getGuideTextSize();
    }
}
