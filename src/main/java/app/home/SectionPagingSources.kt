package app.home

import androidx.paging.PagingSource
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.History
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.SeriesResult
import com.welbera.dataprovider.models.SortOrder

/*
 * The paging sources of the home rows that page the local database: a fresh source for each
 * call, as a Pager's factory needs.
 */

/** The series of a category, in the default order. */
fun SeriesCategoryPagingSource(viewModel: HomeViewModel, categoryId: Int): PagingSource<Int, SeriesResult> =
    viewModel.seriesRepository.loadSeries(categoryId, SortOrder.DEFAULT)

/** The movies of a category, in the default order. */
fun MovieCategoryPagingSource(viewModel: HomeViewModel, categoryId: Int): PagingSource<Int, MovieResult> =
    viewModel.movieRepository.pagedMovies(categoryId, SortOrder.DEFAULT)

/** The watch history, newest first. */
fun RecentlyWatchedPagingSource(viewModel: HomeViewModel): PagingSource<Int, History> =
    checkNotNull(viewModel.historyRepository).dao.observeHistory()

/** The channels of a category. */
fun LiveCategoryPagingSource(viewModel: HomeViewModel, categoryId: Int): PagingSource<Int, ChannelResult> =
    viewModel.channelRepository.pagingChannels(categoryId)
