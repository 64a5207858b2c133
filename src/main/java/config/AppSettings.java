package config;

import app.cache.Shelf;

import androidx.lifecycle.MutableLiveData;

import com.welbera.dataprovider.models.PlayerItem;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;
import com.welbera.dataprovider.models.UserConfig;

import app.core.DefaultPlayers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.jvm.internal.Reflection;

/**
 * The settings store the repositories read: named entries of a Shelf (the app's key/value store).
 * Tokens, the user, the server, the app config and the theme manifest are kept here; reset() wipes
 * every entry.
 */
public class AppSettings {
    public final Shelf store;

    public final String tokenKey = "token";
    public final String serverKey = "server";
    public final String userKey = "user";
    public final String configKey = "config";
    public final String themeKey = "theme_manifest";
    public final String lastSyncKey = "favorites_last_sync";
    public final String watchStatusKey = "watch_status_last_sync";
    public final String loginKey = "login";
    public final String passwordKey = "password";
    public final String sessionKey = "session";
    public final String accountKey = "account";
    public final String vodUpdateKey = "vod_update";
    public final String seriesUpdateKey = "series_update";
    public final String playlistUpdateKey = "playlist_update";
    public final String firstRunKey = "first_run";
    public final String playersKey = "players";
    public final String defaultPlayerKey = "default_player";
    public final String playlistUrlKey = "playlist_url";

    /** The stored app config, updated on every save. */
    public final MutableLiveData<UserConfig> userConfigLive = new MutableLiveData<>();

    /** The sign-in state that the auth screen's view model shares. */
    public final MutableLiveData<Object> loginState = new MutableLiveData<>();

    /** The stored user (the login form shows its name); null when nobody has signed in. */
    public final MutableLiveData<User> liveUser;

    public AppSettings(Shelf store) {
        this.store = store;
        // Starts with the user stored at construction time.
        this.liveUser = new MutableLiveData<>(getUser());
    }

    public UserConfig getConfig() {
        return (UserConfig) store.entry(configKey).read(Reflection.getOrCreateKotlinClass(UserConfig.class));
    }

    public void saveConfig(UserConfig config) {
        AppLog.setValue(store.entry(configKey), config);
        // postValue is callable from any thread and delivers on the main thread later. Several
        // posts before delivery reach observers only as the last value.
        userConfigLive.postValue(config);
    }

    public UserConfig getUserConfig() {
        return getConfig();
    }

    public Server getServer() {
        return (Server) store.entry(serverKey).read(Reflection.getOrCreateKotlinClass(Server.class));
    }

    public User getAccount() {
        return (User) store.entry(accountKey).read(Reflection.getOrCreateKotlinClass(User.class));
    }

    /** Records the time (ms) of the last complete playlist sync. */
    public void setLastSyncTimeStamp() {
        // Written under playlistUpdateKey, not lastSyncKey.
        AppLog.setValue(store.entry(playlistUpdateKey), System.currentTimeMillis());
    }

    /** True until the first run has been recorded under firstRunKey. */
    public boolean isFirstRun() {
        Boolean firstRun = (Boolean) store.entry(firstRunKey).read(Reflection.getOrCreateKotlinClass(Boolean.class));
        // A missing entry counts as a first run.
        return firstRun == null || firstRun;
    }

    public User getUser() {
        return (User) store.entry(userKey).read(Reflection.getOrCreateKotlinClass(User.class));
    }

    public void setAccount(User account) {
        AppLog.setValue(store.entry(accountKey), account);
    }

    /** Forgets when the feeds were last updated. */
    public void clearUpdates() {
        // Only the VOD and series times are cleared; the playlist time is kept.
        store.entry(vodUpdateKey).delete();
        store.entry(seriesUpdateKey).delete();
    }

    /** Removes every stored entry. */
    public void reset() {
        for (String key : store.cache.keys()) {
            store.entry(key).delete();
        }
    }

    /** The players a stream can be opened with: the stored list, or the app's own player. */
    public List<PlayerItem> getPlayers() {
        PlayerItem[] players = (PlayerItem[]) store.entry(playersKey).read(Reflection.getOrCreateKotlinClass(PlayerItem[].class));
        // An empty stored array is treated like none. Either way a new ArrayList is returned, so
        // callers can change it without affecting the store.
        return players == null || players.length == 0 ? new ArrayList<>(Arrays.asList(DefaultPlayers.live)) : new ArrayList<>(Arrays.asList(players));
    }

    /** The player chosen for movies and episodes; the app's own player when none is chosen. */
    public PlayerItem getDefaultPlayer() {
        PlayerItem player = (PlayerItem) store.entry(defaultPlayerKey).read(Reflection.getOrCreateKotlinClass(PlayerItem.class));
        return player == null ? DefaultPlayers.live : player;
    }

    /** The items of the "Open With" list: the players. */
    public List<PlayerItem> getItems() {
        return getPlayers();
    }

    /** The current item of the "Open With" list: the default player. */
    public PlayerItem getCurrentItem() {
        return getDefaultPlayer();
    }

    /** The playlist address the user entered; empty when none. */
    public String getPlaylistUrl() {
        String url = (String) store.entry(playlistUrlKey).read(Reflection.getOrCreateKotlinClass(String.class));
        // A missing entry reads as the empty string rather than null.
        return url == null ? "" : url;
    }

    /** The stored user's settings as they change (liveUser). */
    public MutableLiveData<User> getSettingsState() {
        return liveUser;
    }
}
