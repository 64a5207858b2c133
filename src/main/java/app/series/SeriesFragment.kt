/*
 * Shows a paged five-column grid of series for one category and sort order and reloads it whenever
 * either changes. Each update call builds a new Pager over the repository, cancels the previous
 * collector and submits every PagingData to the adapter. After the adapter's first page update,
 * the first item is passed to onDetailsReady. update relies on viewLifecycleOwner, so it must only
 * run once the view exists.
 */
package app.series

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.recyclerview.widget.GridLayoutManager
import app.details.BaseDetailsFragment
import app.details.BaseDetailsViewModel
import app.details2.DetailsViewModel
import app.di.NavigationViewModelFactory
import com.welbera.dataprovider.models.SeriesResult
import com.welbera.dataprovider.models.SortOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first

class SeriesFragment (
    factory: NavigationViewModelFactory,
    adapter: SeriesAdapter
) : BaseDetailsFragment(factory) {

    /**
     * Both view model overrides below read this one lazy, so they return the same SeriesViewModel
     * instance.
     */
    private val viewModelLazy = viewModels<SeriesViewModel> { factory }
    override val viewModel2 : BaseDetailsViewModel
        get() = viewModelLazy.value

    override val detailViewModel: SeriesViewModel
        get() = viewModelLazy.value

    val adapter: SeriesAdapter = adapter

    /**
     * Sends the first loaded series' id to the view model's info actor. update triggers it through
     * the adapter's callback.
     */
    private val onDetailsReady: (SeriesResult) -> Unit = {
        detailViewModel.infoActor.m(DetailsViewModel.DetailPair(2, it.seriesId))
    }

    private val onSeriesOpened: (SeriesResult) -> Unit = {
        openSeries(it.seriesId)
    }

    private val onSeriesPlay: (SeriesResult) -> Unit = {
        showSeriesMenu(it, true)
    }

    companion object {
        const val initialPage = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter.apply {
            onDetailsReady = this@SeriesFragment.onDetailsReady
            onSeriesOpened = this@SeriesFragment.onSeriesOpened
            onSeriesPlay = this@SeriesFragment.onSeriesPlay
        }

        // Observe category changes
        viewModel.selectedCategory.observe(viewLifecycleOwner) {
            // A category value that is not an Int becomes -1 before it is passed to update.
            update(it as? Int ?: -1, detailViewModel.sortOrder.value)
        }

        // Observe sort order changes
        detailViewModel.sortOrder.observe(viewLifecycleOwner) { order ->
            val category = viewModel.selectedCategory.value as? Int
            update(category ?: -1, order)
        }

        // The column count is set on the layout manager and on VerticalGridView, so both use five
        // columns.
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 5)
        recyclerView.adapter = adapter
        (recyclerView as? VerticalGridView)?.setNumColumns(5)

        // Load the category passed in the arguments
        arguments?.let {
            // getInt returns 0 when the key is missing. Because the observers above can also call
            // update, the earlier job is cancelled each time.
            update(it.getInt("category"), detailViewModel.sortOrder.value)
        }
    }

    private var seriesJob: Job? = null

    fun update(category: Int, order: SortOrder?) {

        detailViewModel.seriesData.removeObservers(viewLifecycleOwner)
        // A null order, such as when sortOrder has no value yet, falls back to SortOrder.DEFAULT.
        val sortOrder = order ?: SortOrder.DEFAULT
        detailViewModel.setSeriesSortOrder(sortOrder)
        // Pages hold 20 items, and the lambda creates a new paging source whenever the Pager asks
        // for one.
        val flow = Pager(PagingConfig(20)) {
            detailViewModel.repository.liveSeries(category, sortOrder)
        }.flow

        // The previous category's or order's collector stops before the new one starts.
        seriesJob?.cancel()
        seriesJob = viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest drops the block for older PagingData, so only the newest list reports
            // its first item.
            flow.collectLatest { pagingData ->
                adapter.submitData(viewLifecycleOwner.lifecycle, pagingData)
                // The first item is read once the adapter shows the first pages.
                adapter.onPagesUpdatedFlow.first()

                // Get the first item in the list to populate details
                if (adapter.itemCount > 0) {
                    // The first item can still be null, for example a placeholder, so
                    // onDetailsReady is skipped then.
                    adapter.getItemOrNull(0)?.let {
                        adapter.onDetailsReady?.invoke(it)
                    }
                }
            }
        }
    }
}
