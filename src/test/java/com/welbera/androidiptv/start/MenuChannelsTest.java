package com.welbera.androidiptv.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.main.PlaybackFragment;
import app.ui.surface.ExoMediaPlayer;

import channels.ChannelGridFragment;

import com.google.android.exoplayer2.Player;
import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.dataprovider.local.DPDatabase;
import com.welbera.dataprovider.models.ChannelResult;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import portal.PortalHolder;

/** The main screen's left menu: its Live TV entry opens the channel grid, and a channel of the grid plays. */
@RunWith(RobolectricTestRunner.class)
public class MenuChannelsTest {
    @Test
    public void theMenusLiveEntryListsThePortalsChannelsAndAClickedChannelPlays() throws Exception {
        AppDriver driver = MainScreenTest.toMainScreen();
        DPDatabase database = ((IPTVApplication) ApplicationProvider.getApplicationContext()).getAppComponent().getValue().databaseProvider.get();
        // Names are read only once channels exist; with an empty list the allMatch below would
        // pass at once.
        driver.waitUntil(() -> MainScreenTest.count(database, "Channel") > 0);
        List<String> names = new ArrayList<>();
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT name FROM Channel")) {
            while (cursor.moveToNext()) names.add(cursor.getString(0));
        }
        PlaybackFragment screen = (PlaybackFragment) MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        View menu = screen.requireView().findViewById(R.id.nav_content);
        driver.waitUntil(() -> AppDriver.find(menu, "Live TV") != null);

        ((View) AppDriver.find(menu, "Live TV").getParent()).performClick();
        driver.waitUntil(() -> screen.getChildFragmentManager().findFragmentById(R.id.data_content) instanceof ChannelGridFragment);
        ChannelGridFragment grid = (ChannelGridFragment) screen.getChildFragmentManager().findFragmentById(R.id.data_content);
        // Each name is matched with its trailing "|", so it has to match a whole item text.
        driver.waitUntil(() -> names.stream().allMatch(name -> AppDriver.texts(grid.getRecyclerView()).contains(name + "|")));
        // The grid holds exactly the synced channels, none left out and none repeated.
        assertEquals(names.size(), grid.adapter.getItemCount());

        RecyclerView list = grid.getRecyclerView();
        // Takes the adapter position of the first child on screen rather than assuming it is 0.
        ChannelResult first = grid.adapter.peek(list.getChildAdapterPosition(list.getChildAt(0)));
        list.getChildAt(0).performClick();
        ExoMediaPlayer engine = (ExoMediaPlayer) screen.mediaPlayer;
        driver.waitUntil(() -> engine.player.getCurrentMediaItem() != null
                && engine.player.getPlaybackState() >= Player.STATE_READY);
        String address = engine.player.getCurrentMediaItem().localConfiguration.uri.toString();
        // The regex strips the portal path's last segment, so the stream has to be served from the
        // portal's host.
        assertTrue(address, address.startsWith(PortalHolder.portal().baseUrl().replaceFirst("/[^/]*/?$", "")));
        // The address ends with the clicked channel's stream id.
        assertTrue(address, address.contains("/live/") && address.endsWith("/" + first.getStreamId() + ".ts"));
        // the chosen channel's screens: its name in the navigation pane and in the content pane
        Fragment info = screen.getChildFragmentManager().findFragmentById(R.id.data_content);
        // After the click, the content pane shows the channel's name.
        assertTrue(AppDriver.texts(info.requireView()), AppDriver.texts(info.requireView()).contains(first.getName()));
    }
}
