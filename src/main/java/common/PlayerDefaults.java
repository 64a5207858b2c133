package common;

import app.core.DefaultPlayers;

import com.welbera.dataprovider.models.PlayerItem;

/** The player the guide plays with when none is picked: the app's own player. */
public final class PlayerDefaults {
    /**
     * The same instance as DefaultPlayers.live, read once at class initialisation.
     */
    public static final PlayerItem defaultItem = DefaultPlayers.live;

    private PlayerDefaults() {
    }
}
