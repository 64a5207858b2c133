package com.welbera.androidiptv.start;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.main.PlaybackFragment;

import channels.ChannelGridFragment;

import com.welbera.androidiptv.main.home.HomeFragment;
import com.welbera.dataprovider.local.DPDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The home rows that the portal's sections name from the local catalogue: the watch history, the recent shows, a
 * category's movies and a category's series; a watched movie's long click opens its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeRowsTest {
    @Test
    public void theRowsListTheWatchHistoryRecentShowsAndACategorysMoviesAndSeries() throws Exception {
        DPDatabase database = GuideTest.database();
        // Inserted before login, with the current time, so the history already holds the movie
        // when the rows are built.
        database.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO History VALUES (202, 'movie', 'Night Run', '', ?)", new Object[]{System.currentTimeMillis()});
        AppDriver driver = MainScreenTest.toMainScreen();
        PlaybackFragment screen = (PlaybackFragment) MainScreenTest.host(driver.current()).getChildFragmentManager().getPrimaryNavigationFragment();
        // the rows are built when the home screen opens: once the first sync has filled the catalogue, Home again
        driver.waitUntil(() -> MainScreenTest.count(database, "Series") == 2 && MainScreenTest.count(database, "Movie") == 3);
        View menu = screen.requireView().findViewById(R.id.nav_content);
        ((View) AppDriver.find(menu, "Live TV").getParent()).performClick();
        // The switch to the grid must finish before Home is chosen, or Home would not open again.
        driver.waitUntil(() -> screen.getChildFragmentManager().findFragmentById(R.id.data_content) instanceof ChannelGridFragment);
        ((View) AppDriver.find(menu, "Home").getParent()).performClick();
        driver.waitUntil(() -> screen.getChildFragmentManager().findFragmentById(R.id.data_content) instanceof HomeFragment);
        HomeFragment home = (HomeFragment) screen.getChildFragmentManager().findFragmentById(R.id.data_content);
        RecyclerView rows = home.getRecyclerView();

        // Rows 3 to 6 are checked by title, each scrolled into view first.
        String history = row(driver, rows, 3, "Continue Watching");
        // "The Long Chase" was never watched, so only the inserted movie belongs in the history.
        assertTrue(history, history.contains("Night Run|") && !history.contains("The Long Chase|"));
        String shows = row(driver, rows, 4, "Recent Shows");
        assertTrue(shows, shows.contains("Harbour Lights|") && shows.contains("Deep Currents|"));
        String comedy = row(driver, rows, 5, "Comedy");
        // Each category row holds only that category's titles.
        assertTrue(comedy, comedy.contains("Laughing Matters|") && !comedy.contains("Night Run|"));
        String documentaries = row(driver, rows, 6, "Documentaries");
        assertTrue(documentaries, documentaries.contains("Deep Currents|") && !documentaries.contains("Harbour Lights|"));

        // the watched movie's long click loads it and opens its menu
        row(driver, rows, 3, "Continue Watching");
        View watched = rowView(rows, "Continue Watching");
        View item = AppDriver.find(watched, "Night Run");
        while (!item.isLongClickable()) item = (View) item.getParent();
        View movie = item;
        // The long click is repeated on each poll until the movie's menu shows.
        driver.waitUntil(() -> {
            if (AppDriver.dialogText().contains("Add to Favourites|")) return true;
            movie.performLongClick();
            return false;
        });
        // The menu opens with the movie's title.
        assertTrue(AppDriver.dialogText(), AppDriver.dialogText().startsWith("Night Run|"));
    }

    /** Scrolls the home rows to that row and gives its texts once its items show. */
    private static String row(AppDriver driver, RecyclerView rows, int position, String title) {
        // Scrolls on every poll; more than one "|"-separated text means the row shows its title
        // and at least one item.
        driver.waitUntil(() -> {
            rows.scrollToPosition(position);
            return rowView(rows, title) != null && AppDriver.texts(rowView(rows, title)).split("\\|").length > 1;
        });
        return AppDriver.texts(rowView(rows, title));
    }

    /**
     * Only the rows laid out on screen are searched; gives null when the titled row is not among
     * them.
     */
    private static View rowView(RecyclerView rows, String title) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (AppDriver.texts(row).startsWith(title + "|")) return row;
        }
        return null;
    }
}
