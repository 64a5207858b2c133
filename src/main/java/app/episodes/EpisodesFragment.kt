/*
 * Shows a series' episodes in a one-column list fed by the view model's episodes LiveData, and
 * rebinds the list when the shared sort order changes. Focusing an episode sends info data to the
 * view model. Clicking plays the current list from that episode's index, and a long click opens a
 * bottom-sheet menu. isSelectingEpisode is set on play or menu, which stops onViewCreated from
 * restoring the saved episode. onResume clears the flag after one second.
 */
package app.episodes

import android.os.Bundle
import android.view.View
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.fragment.app.viewModels
import app.details.BaseDetailsFragment
import app.di.NavigationViewModelFactory
import app.details2.DetailsViewModel
import app.episodes2.EpisodeAdapter
import app.menu.ContextMenu
import app.details2.EpisodeMenuAction
import app.dialog.MenuBottomSheet
import com.welbera.dataprovider.models.Episode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import app.util.AppLog

class EpisodesFragment(
    viewModelFactory: NavigationViewModelFactory,
    val episodesAdapter: EpisodeAdapter
) : BaseDetailsFragment(viewModelFactory) {

    companion object {
        const val NO_POSITION = 0
    }

    override val viewModel: EpisodesViewModel by viewModels { viewModelFactory }
    private var isSelectingEpisode: Boolean = false

    /**
     * Observers were registered with viewLifecycleOwner, which is read here while the view still
     * exists.
     */
    override fun onDestroyView() {
        sharedViewModel.sortOrder.removeObservers(viewLifecycleOwner)
        viewModel.episodes.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onResume() {
        // Runs in the view lifecycle scope. If the view is destroyed within the second, the job is
        // cancelled and the flag stays set.
        val timerJob = viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            AppLog.log(this, "Episode:onResume")
            isSelectingEpisode = false
        }
        timerJob.start()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AppLog.log(this, "Episode:onViewCreated")

        // A sort change rebinds the current items rather than submitting a new list.
        sharedViewModel.sortOrder.observe(viewLifecycleOwner) { episodesAdapter.notifyDataSetChanged() }
        viewModel.episodes.observe(viewLifecycleOwner, episodesAdapter::submitList)


        // The handlers are set before the adapter is attached to the list below.
        episodesAdapter.run {
            onItemFocus = onEpisodeAction
            onItemClick = onEpisodeClick
            onItemLongClick = onEpisodeOptions

        }

        recyclerView.apply {
            // A span count of 1 gives a single column. For a VerticalGridView, numColumns is also
            // set to 1 below.
            layoutManager = GridLayoutManager(requireContext(), 1)
            adapter = episodesAdapter
        }
        recyclerView.let {
            if (it is VerticalGridView) {
                it.numColumns = 1
            }
        }

        // The saved episode is pushed to savedEpisodeLiveData only when no play or menu selection
        // is pending and a saved episode exists.
        if (!isSelectingEpisode)
            viewModel.savedEpisode?.let {
                viewModel.savedEpisodeLiveData.value = it
            }
    }


    /**
     * Focus puts an InfoData tagged 3, holding the focused episode, into infoActor.
     */
    private val onEpisodeAction: (Episode) -> Unit = {
        viewModel.infoActor.value = DetailsViewModel.InfoData(3, it)
    }

    private val onEpisodeClick: (Episode) -> Unit = {
        viewModel.episodes.value?.run {
            // The flag is set before playback so a view recreated meanwhile does not restore
            // savedEpisode. If the list is null, nothing happens.
            isSelectingEpisode = true
            playEpisode(this, indexOf(it))
        }
    }

    private val onEpisodeOptions: (Episode) -> Unit = {
        isSelectingEpisode = true
        val episodeItems = viewModel.episodes.value

        if (episodeItems != null && episodeItems.contains(it)) {
            // selectedItem is -1 if the episode is absent from the list, and the lookups below
            // would then fail, so such an episode (its list being replaced) opens no menu.
            val selectedItem = episodeItems.indexOf(it)

            MenuBottomSheet().apply {
                title = episodeItems[selectedItem].title
                // EpisodeMenuAction receives the fragment, the list, the index and the sheet
                // itself.
                onAction = EpisodeMenuAction(this@EpisodesFragment, episodeItems, selectedItem, this)

                val menuItems = buildList {
                    // A watching episode gets Continue Watching (id 1) and Start Over (id 2). Any
                    // other episode gets a single Play entry that shares id 2.
                    if (episodeItems[selectedItem].status == "watching") {
                        add(ContextMenu(1, "Continue Watching"))
                        add(ContextMenu(2, "Start Over"))
                    } else {
                        add(ContextMenu(2, "Play"))
                    }

                    val playlistItems = this@EpisodesFragment.viewModel.getPlaylistItems()

                    val items = buildList {
                        for (playlistItem in playlistItems) {
                            // Playlist ids are offset by 100 to keep them apart from the fixed ids
                            // 1 to 3. For example, playlist id 5 becomes menu item 105.
                            add(ContextMenu(playlistItem.id + 100, playlistItem.name))
                        }
                    }
                    // The playlist entries become the submenu of Open With (id 3).
                    add(ContextMenu(3, "Open With", items))
                }

                setItems(menuItems)
            }.run {
                // Shown on childFragmentManager with no tag.
                show(this@EpisodesFragment.childFragmentManager, null)
            }
        }
    }
}
