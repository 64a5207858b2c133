/*
 * Handles a pick from an episode's action sheet. Id 1 plays the episode with resume true, and id 2
 * with resume false, both through playEpisode$default, which defers to the stored series player.
 * Any other id is treated as an "Open With" entry and matched against the playlist items by player
 * id plus 100. A match plays with that player and resume true, and no match plays nothing. After
 * any choice, menuSheet.Z is called.
 */
package app.details2;

import app.dialogs.MenuSheet;
import app.episodes.EpisodesFragment;

import com.welbera.dataprovider.models.Episode;
import com.welbera.dataprovider.models.Menu;
import com.welbera.dataprovider.models.PlayerItem;

import eb.Unit;

import java.util.Iterator;
import java.util.List;

import qb.Function1;
import rb.Intrinsics;
import rb.Lambda;

public final class EpisodeMenuAction extends Lambda implements Function1 {
    public final BaseDetailsFragment fragment;
    public final List<Episode> episodes;
    public final int index;
    public final MenuSheet menuSheet;

    @Override
    public final Object invoke(Object input) {
        Menu menu = (Menu) input;
        Intrinsics.checkNotNullParameter(menu, "menu");
        int id = menu.id();
        if (id == 1) {
            BaseDetailsFragment.playEpisode$default(fragment, episodes, index, true);
        } else if (id == 2) {
            BaseDetailsFragment.playEpisode$default(fragment, episodes, index, false);
        } else {
            // Entries of "Open With" carry the player id offset by 100
            PlayerItem selected = null;
            Iterator<PlayerItem> players = fragment.getDetailViewModel().getPlaylistItems().iterator();
            while (players.hasNext()) {
                PlayerItem next = players.next();
                if (menu.id() == next.id() + 100) {
                    selected = next;
                    break;
                }
            }
            if (selected != null) {
                fragment.playEpisode(episodes, index, true, selected);
            }
        }
        menuSheet.Z();
        return Unit.INSTANCE;
    }

    /**
     * The EpisodesFragment argument is stored in a BaseDetailsFragment field, so EpisodesFragment
     * must extend BaseDetailsFragment.
     */
    public EpisodeMenuAction(EpisodesFragment fragment, List list, int index, MenuSheet menuSheet) {
        super(1);
        this.fragment = fragment;
        this.episodes = list;
        this.index = index;
        this.menuSheet = menuSheet;
    }
}
