package app.menu3

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.di.NavigationViewModelFactory
import app.guide.GuideFragment
import app.recording.RecordingsFragment
import app.main.MainViewModel
import app.menu.MenuItem
import app.menu2.MenuFragment
import app.navigation.MenuViewModel
import app.navigation.NavigationEvent
import app.navigation.NavigationFragment
import channels.ChannelGridFragment
import com.welbera.androidiptv.main.home.HomeFragment
import favorites.FavoritesFragment
import menu.MenuAdapter
import movies.MoviesFragment
import sports.SportsFragment

/**
 * The home screen's left menu in the main screen's navigation pane: a NavigationFragment of the home sections.
 * Choosing an entry shows its screen in the content pane, through the main view model's navigation events
 * that PlaybackFragment applies.
 */
class HomeMenuFragment(
    factory: NavigationViewModelFactory,
    menuAdapter: MenuAdapter,
) : NavigationFragment(factory, menuAdapter) {

    /** The main screen's view model, shared through the parent fragment as NavigationFragment does. */
    private val mainViewModel: MainViewModel by viewModels({ requireParentFragment() }) { factory }

    /**
     * Scoped to this fragment, so shownEntry outlives a re-created view but not the fragment
     * itself.
     */
    private val menuState: HomeMenuViewModel by viewModels()

    override val navigationState: MenuViewModel
        get() = menuState

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fixed entry list is set again on each view creation, so a re-made view gets the full
        // menu back.
        navigationState.menus.value = ENTRIES
    }

    /** Remote focus resting on an entry (after the menu's debounce) shows its screen; sports opens on a click only. */
    override fun onMenuPositionSelected(position: Int) {
        // Focus resting on Sports does nothing, because opening it replaces the menu itself. An
        // out-of-range position still reaches open, which ignores it.
        if (ENTRIES.getOrNull(position)?.menuId != SPORTS) open(position)
    }

    /** A click (or ENTER) on an entry shows its screen. */
    override fun selectMenuItem(position: Int) = open(position)

    private fun open(position: Int) {
        // A position outside ENTRIES does nothing.
        val entry = ENTRIES.getOrNull(position) ?: return
        if (entry.menuId == SPORTS) {
            // The sports menu (its event categories) takes the menu's place until BACK brings the home menu again.
            mainViewModel.navigationEvents.value =
                NavigationEvent(Pair(MenuFragment::class.java, null), Pair(SportsFragment::class.java, null), true)
            return
        }
        // The screen already in the content pane is left as it is.
        if (menuState.shownEntry == entry.menuId) return
        // shownEntry starts at HOME, so choosing Home before any other entry sends no event.
        menuState.shownEntry = entry.menuId
        // Only the guide gets arguments: category ALL_CHANNELS (0) opens it on every channel.
        val arguments = if (entry.menuId == GUIDE) bundleOf("category" to ALL_CHANNELS) else null
        mainViewModel.navigationEvents.value = NavigationEvent(Pair(null, null), Pair(screenOf(entry.menuId), arguments), false)
    }

    /** What the home menu remembers across views: the entry whose screen the content pane shows. */
    class HomeMenuViewModel : MenuViewModel() {
        /**
         * Starts at HOME, matching the home screen the content pane is taken to show when the menu
         * first appears.
         */
        var shownEntry = HOME
    }

    companion object {
        const val HOME = 1
        const val LIVE = 2
        const val GUIDE = 3
        const val RECORDINGS = 4
        const val SPORTS = 5
        const val FAVOURITES = 6
        const val MOVIES = 7

        /** The guide's category of every channel. */
        private const val ALL_CHANNELS = 0

        /** The home menu's entries, in display order. */
        val ENTRIES = listOf(
            MenuItem(HOME, "Home"), MenuItem(LIVE, "Live TV"), MenuItem(MOVIES, "Movies"), MenuItem(GUIDE, "TV Guide"),
            MenuItem(FAVOURITES, "Favourites"), MenuItem(RECORDINGS, "Recordings"), MenuItem(SPORTS, "Sports"),
        )

        /**
         * HOME and any unlisted id give HomeFragment. SPORTS never comes here from open, which
         * returns earlier for it.
         */
        fun screenOf(entry: Int): Class<out Fragment> = when (entry) {
            LIVE -> ChannelGridFragment::class.java
            GUIDE -> GuideFragment::class.java
            RECORDINGS -> RecordingsFragment::class.java
            FAVOURITES -> FavoritesFragment::class.java
            MOVIES -> MoviesFragment::class.java
            else -> HomeFragment::class.java
        }
    }
}
