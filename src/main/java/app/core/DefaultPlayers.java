package app.core;

import com.welbera.dataprovider.models.PlayerItem;

/**
 * The players used when none is chosen: the app's own player (no package, no url, listed under its name).
 */
public final class DefaultPlayers {
    /**
     * One shared instance, built once when the class loads.
     */
    public static final PlayerItem live = new PlayerItem(0, "Built-in player", "", "", "");

    private DefaultPlayers() {
    }
}
