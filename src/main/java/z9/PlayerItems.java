package z9;

import app.core.DefaultPlayers;

import com.welbera.dataprovider.models.PlayerItem;

/** The player items by role: INTERNAL is the app's own player. */
public final class PlayerItems {
    /**
     * This is the DefaultPlayers.live object itself, so identity checks against it hold.
     */
    public static final PlayerItem INTERNAL = DefaultPlayers.live;

    private PlayerItems() {
    }
}
