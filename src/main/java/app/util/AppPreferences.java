package app.util;

import androidx.activity.result.d_2;
import androidx.fragment.app.x0;

import app.core.AppLog;
import app.core.AppSettings;
import app.core.DefaultPlayers;

import com.welbera.dataprovider.models.PlayerItem;

import kotlin.jvm.internal.Reflection;

import na.f_2;

import org.jetbrains.annotations.NotNull;

public final class AppPreferences extends AppSettings {
    public AppPreferences(@NotNull f_2 shelf) {
        super(shelf);
    }

    public final boolean isParentalLocked() {
        // A pin that yd.l_2.k rejects, including the empty default when none is stored, counts as
        // unlocked.
        return !kotlin.text.StringsKt.isBlank(getParentalPin());
    }

    @Override
    public final void clearUpdates() {
        // Clearing all four update keys together forces every feed to be treated as never updated.
        this.shelf.a("epg_update").b();
        this.shelf.a("playlist_update").b();
        this.shelf.a(vodUpdateKey).b();
        this.shelf.a(seriesUpdateKey).b();
    }

    @NotNull
    public final String getParentalPin() {
        // The key has a leading space; the getter and setter must keep the same spelling or the
        // stored pin is never found.
        String str = (String) this.shelf.a(" parental_pin").a(Reflection.getOrCreateKotlinClass(String.class));
        return str == null ? "" : str;
    }

    public final void setParentalPin(@NotNull String str) {
        AppLog.save(this.shelf.a(" parental_pin"), str);
    }

    @NotNull
    public final PlayerItem getLivePlayer() {
        PlayerItem playerItem = (PlayerItem) this.shelf.a("live_player").a(Reflection.getOrCreateKotlinClass(PlayerItem.class));
        // With no stored choice the live player falls back to DefaultPlayers.live, so callers
        // never get null.
        return playerItem == null ? DefaultPlayers.live : playerItem;
    }

    @NotNull
    public final String getRecPath() {
        String str = (String) this.shelf.a("rec_path").a(Reflection.getOrCreateKotlinClass(String.class));
        return str == null ? "" : str;
    }

    @NotNull
    public final int getTimeFormat() {
        String str = (String) this.shelf.a("time_format").a(Reflection.getOrCreateKotlinClass(String.class));
        // A missing time format defaults to "TWELVE" before conversion, so the stored string must
        // match names d_2.n accepts.
        if (str == null) {
            str = "TWELVE";
        }
        return d_2.n(str);
    }

    @NotNull
    public final int getGuideTextSize() {
        String str = (String) this.shelf.a("guide_text_size").a(Reflection.getOrCreateKotlinClass(String.class));
        // A missing size defaults to "Normal"; x0.l converts the stored name, so new names must be
        // known there.
        if (str == null) {
            str = "Normal";
        }
        return x0.l(str);
    }
}
