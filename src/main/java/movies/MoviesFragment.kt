package movies

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingDataAdapter
import androidx.paging.PagingSource
import androidx.recyclerview.widget.DiffUtil
import app.details.BaseDetailsFragment
import app.details2.DetailsViewModel
import app.di.NavigationViewModelFactory
import app.movies.MoviePageProvider
import app.movies.MoviesViewModel
import app.ui.IconTitleViewHolder
import com.welbera.dataprovider.models.MovieResult
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The movies of a category (argument "category"; every movie when none is given) in the stored sort order, as the
 * home screen shows its rows: a click shows the movie in the details pane, a long click opens its menu.
 */
class MoviesFragment(factory: NavigationViewModelFactory) : BaseDetailsFragment(factory) {

    override val viewModel: MoviesViewModel by viewModels { factory }
    override fun getDetailViewModel(): DetailsViewModel = viewModel

    private val adapter = MoviesAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (recyclerView as? VerticalGridView)?.setNumColumns(COLUMNS)
        recyclerView.adapter = adapter
        adapter.onItemClick = { movie ->
            detailsView.clear()
            detailsView.setLine1(movie.title())
        }
        adapter.onItemLongClick = { movie -> showMovieMenu(movie, true) }
        // getInt's default covers a missing key and the elvis covers absent arguments. Both give
        // ALL_MOVIES (-1).
        val category = arguments?.getInt("category", ALL_MOVIES) ?: ALL_MOVIES
        @Suppress("UNCHECKED_CAST")
        val pages = Pager(PagingConfig(20)) {
            MoviePageProvider(viewModel, category, viewModel.sortOrder).invoke() as PagingSource<Int, MovieResult>
        }.flow
        // collectLatest drops a previous PagingData when a new one arrives. The view-lifecycle
        // scope stops collection when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { pages.collectLatest { adapter.submitData(it) } }
    }

    /** One poster and title per movie. */
    private class MoviesAdapter : PagingDataAdapter<MovieResult, IconTitleViewHolder>(SAME_MOVIE) {
        var onItemClick: ((MovieResult) -> Unit)? = null
        var onItemLongClick: ((MovieResult) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = IconTitleViewHolder.create(parent)

        override fun onBindViewHolder(holder: IconTitleViewHolder, position: Int) {
            // A null item is a placeholder, and its row is left unbound until the item loads.
            val movie = getItem(position) ?: return
            holder.bind(movie, movie.title(), movie.cover(), onItemClick, onItemLongClick)
        }

        private companion object {
            val SAME_MOVIE = object : DiffUtil.ItemCallback<MovieResult>() {
                // Rows are matched by id. Only a change of title or favourite flag rebinds one; a
                // changed cover alone does not.
                override fun areItemsTheSame(oldItem: MovieResult, newItem: MovieResult) = oldItem.id() == newItem.id()
                override fun areContentsTheSame(oldItem: MovieResult, newItem: MovieResult) =
                    oldItem.title() == newItem.title() && oldItem.isFavorite() == newItem.isFavorite()
            }
        }
    }

    companion object {
        /** The category argument's value for every movie. */
        const val ALL_MOVIES = -1
        private const val COLUMNS = 5
    }
}
