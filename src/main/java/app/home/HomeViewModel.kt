/*
 * Drives the home screen: each public load call launches a coroutine in viewModelScope that
 * fetches through a repository and posts the result to a LiveData or a map. Top-level functions in
 * this package do that work through the view model's public repositories and internal fields.
 * loadSections first publishes the row list, then emits one paging flow per section into
 * sectionChannel, keyed by section id, so the screen must already be collecting sectionChannel for
 * the flows to reach it.
 */
package app.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import base.BaseViewModel
import com.welbera.dataprovider.models.AppItem
import com.welbera.dataprovider.models.AppTheme
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.Section
import com.welbera.dataprovider.models.SeriesResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import app.menu.Row
import app.repository.continuations.AppRepository
import app.repository.continuations.ChannelRepository
import app.repository.continuations.FavoriteRepository
import app.repository.continuations.HistoryRepository
import app.repository.continuations.MovieRepository
import app.repository.continuations.RemoteRepository
import app.repository.continuations.SeriesRepository
import app.repository.continuations.WatchStatusRepository
import app.util.AppPreferences
import app.util.SingleEventLiveData
import kotlinx.coroutines.CoroutineExceptionHandler
import androidx.lifecycle.viewModelScope
import com.welbera.dataprovider.models.SectionItem
import kotlinx.coroutines.launch

/**
 * Only the repositories that the top-level load functions reach are kept as public properties; the
 * rest go straight to BaseViewModel.
 */
class HomeViewModel(
    val repository: AppRepository,
    remoteRepository: RemoteRepository,
    val movieRepository: MovieRepository,
    favoriteRepository: FavoriteRepository,
    val seriesRepository: SeriesRepository,
    val channelRepository: ChannelRepository,
    historyRepository: HistoryRepository,
    watchStatusRepository: WatchStatusRepository,
    handler: CoroutineExceptionHandler,
    settings: AppPreferences
) : BaseViewModel(
    settings = settings,
    favoriteRepository = favoriteRepository,
    historyRepository = historyRepository,
    remoteRepository = remoteRepository,
    watchStatusRepository = watchStatusRepository,
    handler = handler
) {
    val movies: LiveData<MovieResult>
        get() = _movies

    /**
     * Internal rather than private so the package's load functions can post to it, while readers
     * only see the read-only movies view.
     */
    internal val _movies: SingleEventLiveData<MovieResult> = SingleEventLiveData()

    val channels: LiveData<ChannelResult>
        get() = _channels

    internal val _channels: SingleEventLiveData<ChannelResult> = SingleEventLiveData()

    val series: LiveData<SeriesResult>
        get() = _series

    internal val _series: SingleEventLiveData<SeriesResult> = SingleEventLiveData()

    val appItems: LiveData<AppItem>
        get() = _appItems
    internal val _appItems = SingleEventLiveData<AppItem>()

    // Rows built from the loaded sections
    val sections: MutableLiveData<List<Row>> = MutableLiveData()

    // Paging flows for each section, keyed by section id
    val sectionChannel = MutableSharedFlow<Pair<Int, Flow<PagingData<*>>>>()

    // App items keyed by section item id, and themes by id
    val appItemsBySection = java.util.HashMap<Int, AppItem>()
    val appThemes = java.util.HashMap<Int, AppTheme>()

    var currentChannel: Channel? = null

    /** The details pane's request channel, as the home screen names it. */
    val infoDataActor get() = infoActor

    /** The loaded movie, channel, series and app item, as the home screen names them. */
    val movieEvent get() = movies
    val channelEvent get() = channels
    val seriesEvent get() = series
    val appEvent get() = appItems

    /** Loads the sections: the rows, then each section's pages. */
    fun loadData() {
        // Each call starts a new coroutine, so a second call runs loadSections again and re-emits
        // every flow; uncaught exceptions are passed to handler.
        viewModelScope.launch(handler) { loadDataContinuation(this@HomeViewModel) }
    }

    /** Loads an app item; the result arrives through appItems. */
    fun loadApp(item: SectionItem) {
        viewModelScope.launch(handler) { loadAppInfoContinuation(this@HomeViewModel, item) }
    }

    /** Loads a theme into appThemes. */
    fun loadTheme(item: SectionItem) {
        viewModelScope.launch(handler) { loadThemeInfoCoroutine(item) }
    }

    /** Loads a channel; the result arrives through channels. */
    fun loadChannel(channelId: Int) {
        // Requests are neither cancelled nor deduplicated, so when calls overlap, channels ends up
        // holding whichever response arrives last.
        viewModelScope.launch(handler) { loadChannelContinuation(this@HomeViewModel, channelId) }
    }

    /** Loads a movie; the result arrives through movies. */
    fun loadMovie(movieId: Int) {
        viewModelScope.launch(handler) { loadMovieContinuation(this@HomeViewModel, movieId) }
    }

    /** Loads a series; the result arrives through series. */
    fun loadSeries(seriesId: Int) {
        viewModelScope.launch(handler) { loadSeriesCoroutine(seriesId) }
    }

    /**
     * Runs on the launching context, which viewModelScope makes the main thread, as setting
     * sections.value requires. Only getSectionItems is moved to backgroundContext.
     * MutableSharedFlow() has no replay, so each emit waits for the current collectors, and a flow
     * emitted while nothing collects is lost.
     */
    suspend fun loadSections() {
        val response = repository.getSections()
        // Status 2 marks a successful result
        if (response.status != 2) return
        // If the status is 2 but data is null, an empty row list is still published and no flows
        // are emitted.
        val list = response.data

        val rows = mutableListOf<Row>()
        list?.forEach { sec ->
            val layout = when (sec.predefined) {
                Section.Predefined.RECENT_MOVIES,
                Section.Predefined.SERIES_CATEGORY,
                Section.Predefined.MOVIE_CATEGORY,
                Section.Predefined.RECENTLY_WATCHED,
                Section.Predefined.RECENT_SHOWS -> -1
                else -> 0
            }
            // Only kind-1 sections become rows, but the loop below emits a flow for every section.
            // For example, ids 5 (kind 1) and 6 (kind 2) give one row for 5 and flows for both 5
            // and 6.
            if (sec.kind == 1) {
                rows.add(Row(sec.id, sec.title, layout))
            }
        }
        // Set before any flow is emitted, so the rows already exist when their flows arrive.
        sections.value = rows

        list?.let {
            // Sections are handled one after another, so a slow getSectionItems call in the else
            // branch delays the flows of every later section.
            for (sec in it) {
                val key = sec.id
                when (sec.predefined) {
                    Section.Predefined.RECENT_MOVIES -> {
                        // A one-page snapshot read once from the DAO, with null turned into an
                        // empty page. It does not update later.
                        val flow = flowOf(PagingData.from(movieRepository.movieDao.recentMovies().orEmpty()))
                        sectionChannel.emit(Pair(key, flow))
                    }

                    Section.Predefined.SERIES_CATEGORY -> {
                        val categoryId = sec.categoryId
                        // Pager calls this factory for each new PagingSource, for example after an
                        // invalidation, passing this view model and the section's categoryId.
                        // Pages hold 20 items, and the first load defaults to three pages (60
                        // items).
                        val flow = Pager(PagingConfig(pageSize = 20)) {
                            SeriesCategoryPagingSource(this, categoryId)
                        }.flow
                        sectionChannel.emit(Pair(key, flow))
                    }

                    Section.Predefined.MOVIE_CATEGORY -> {
                        val categoryId = sec.categoryId
                        val flow = Pager(PagingConfig(pageSize = 20)) {
                            MovieCategoryPagingSource(this, categoryId)
                        }.flow
                        sectionChannel.emit(Pair(key, flow))
                    }

                    Section.Predefined.RECENTLY_WATCHED -> {
                        val flow = Pager(PagingConfig(pageSize = 20)) {
                            RecentlyWatchedPagingSource(this)
                        }.flow
                        sectionChannel.emit(Pair(key, flow))
                    }

                    Section.Predefined.RECENT_SHOWS -> {
                        val flow = flowOf(PagingData.from(seriesRepository.seriesDao.recentShows().orEmpty()))
                        sectionChannel.emit(Pair(key, flow))
                    }

                    Section.Predefined.LIVE_CATEGORY -> {
                        val categoryId = sec.categoryId
                        val flow = Pager(PagingConfig(pageSize = 20)) {
                            LiveCategoryPagingSource(this, categoryId)
                        }.flow
                        sectionChannel.emit(Pair(key, flow))
                    }

                    else -> {
                        val items = withContext(backgroundContext) { repository.getSectionItems(key) }
                        // On any other status the section gets no flow, so its row receives no
                        // items; status 2 with null data gives an empty page.
                        if (items.status == 2) {
                            val payloadList = items.data ?: emptyList()
                            val flow = flowOf(PagingData.from(payloadList))
                            sectionChannel.emit(Pair(key, flow))
                        }
                    }
                }
            }
        }
    }

}
