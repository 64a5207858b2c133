package favorites

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.details.BaseDetailsFragment
import app.details2.DetailsViewModel
import app.di.NavigationViewModelFactory
import app.favorites.FavoritesViewModel
import app.favorites.loadChannel
import app.favorites.loadFavorites
import app.favorites.loadMovie
import app.favorites.loadSeries
import app.ui.IconTitleViewHolder
import com.welbera.dataprovider.models.FavoriteWithData
import kotlinx.coroutines.launch

/**
 * The favourites in the user's order, as the home screen shows its rows: a click shows the favourite in the details
 * pane, a long click acts on it (a channel plays, a movie or series opens its menu).
 */
class FavoritesFragment(factory: NavigationViewModelFactory) : BaseDetailsFragment(factory) {

    override val viewModel: FavoritesViewModel by viewModels { factory }
    override fun getDetailViewModel(): DetailsViewModel = viewModel

    /**
     * There is one adapter per fragment instance, kept across view recreation; each new list gets
     * it attached.
     */
    private val adapter = FavoritesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView.adapter = adapter
        // The callbacks are set again for every view, so the long click launches in the current
        // view's scope.
        adapter.onItemClick = { favorite ->
            detailsView.clear()
            detailsView.setLine1(favorite.title)
        }
        adapter.onItemLongClick = { favorite ->
            viewLifecycleOwner.lifecycleScope.launch {
                // Any type other than live, movie or series is ignored. Results arrive through the
                // observers below.
                when (favorite.type) {
                    "live" -> viewModel.loadChannel(favorite.reference)
                    "movie" -> viewModel.loadMovie(favorite.reference)
                    "series" -> viewModel.loadSeries(favorite.reference)
                }
            }
        }
        // Null values are skipped, so only a loaded item plays or opens its menu.
        viewModel.channels.observe(viewLifecycleOwner) { channel -> channel?.let { mainViewModel.play(it) } }
        viewModel.movies.observe(viewLifecycleOwner) { movie -> movie?.let { showMovieMenu(it, false) } }
        viewModel.series.observe(viewLifecycleOwner) { series -> series?.let { showSeriesMenu(it, false) } }
        viewModel.favorites.observe(viewLifecycleOwner) { adapter.submitList(it) }
        // The favourites follow the database while the view is shown.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.loadFavorites() }
    }

    /** One row per favourite: its channel's, movie's or series' icon and title. */
    private class FavoritesAdapter : ListAdapter<FavoriteWithData, IconTitleViewHolder>(SAME_FAVORITE) {
        var onItemClick: ((FavoriteWithData) -> Unit)? = null
        var onItemLongClick: ((FavoriteWithData) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IconTitleViewHolder.create(parent)

        override fun onBindViewHolder(holder: IconTitleViewHolder, position: Int) {
            val favorite = getItem(position)
            holder.bind(favorite, favorite.title, favorite.icon, onItemClick, onItemLongClick)
        }

        private companion object {
            val SAME_FAVORITE = object : DiffUtil.ItemCallback<FavoriteWithData>() {
                // A row is the same favourite when type and reference match, so a new title, icon
                // or position updates the row in place.
                override fun areItemsTheSame(oldItem: FavoriteWithData, newItem: FavoriteWithData) =
                    oldItem.type == newItem.type && oldItem.reference == newItem.reference
                // position is compared too, so a reorder rebinds the moved rows.
                override fun areContentsTheSame(oldItem: FavoriteWithData, newItem: FavoriteWithData) =
                    oldItem.title == newItem.title && oldItem.icon == newItem.icon && oldItem.position == newItem.position
            }
        }
    }
}
