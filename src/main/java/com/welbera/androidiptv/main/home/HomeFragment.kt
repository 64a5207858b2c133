/*
 * Drives the home screen: a list of section rows whose items show details on click and act on long
 * click. Row layout comes from the view model's sections LiveData, while each row's items arrive
 * as PagingData through sectionChannel and go to that row's SectionAdapter. Click handlers feed
 * the details view and the view model's infoDataActor. Long clicks either act on cached data or
 * ask the view model to load it, and the loaded results come back through the observed movie,
 * series, channel and app events. Handlers are attached before the adapter is set on the
 * recyclerView, and data loads only when the base class reports nothing loaded.
 */
package com.welbera.androidiptv.main.home

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import apkukrebrands.ltqdeluxe.venextv.R
import com.welbera.dataprovider.models.Channel
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.History
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.SectionItem
import com.welbera.dataprovider.models.SeriesResult
import app.di.NavigationViewModelFactory
import f7.NotificationDialog
import f9.ThemeOption
import app.menu.PushNotification
import app.menu.Row
import app.main.ViewMode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import app.details.BaseDetailsFragment
import app.details2.DetailsViewModel
import app.details2.DetailsViewModel.InfoData
import app.util.Backdrop
import app.util.collectIn
import app.util.openInExternalPlayer
import app.home.HomeViewModel
import x7.SectionAdapter

class HomeFragment(
    factory: NavigationViewModelFactory,
) : BaseDetailsFragment(factory) {
    /**
     * Built on first access and kept for this fragment instance, so each new view reattaches the
     * same adapter.
     */
    val adapter by lazy(AdapterFactory)

    override val viewModel: HomeViewModel by viewModels(
        ownerProducer = FragmentProvider(this),
        factoryProducer = FactoryProvider(factory)
    )
    /**
     * The base details fragment works with the HomeViewModel as its DetailsViewModel.
     */
    override fun getDetailViewModel(): DetailsViewModel = viewModel

    @Suppress("NAME_SHADOWING")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Single click only updates the details area and backdrop. InfoData is sent with kind 1
        // for movie ids and 2 for series ids.
        adapter.onItemClick = { _, data ->
            when (data) {
                is SectionItem -> {
                    // Clears the previous item's details and lastTitle before the new item fills
                    // them.
                    detailsView.clear()
                    viewModel.lastTitle = null
                    // The image is always data.image, but "live" items get a null background, e.g.
                    // a movie item passes both image and background.
                    mainViewModel.playerStates.value = Backdrop(data.image,
                        when (data.type) {
                            "live" -> null
                            else -> data.background
                        }
                    )
                    // An unmatched type leaves the details view cleared and does nothing else.
                    when (data.type) {
                        "live", "notification" -> {
                            detailsView.setLine1(data.name)
                            detailsView.setLine2(null)
                            detailsView.setLine3(data.description)
                        }
                        "app" -> {
                            viewModel.loadApp(data)
                        }
                        "theme" -> {
                            viewModel.loadTheme(data)
                        }
                        "movie" -> {
                            // The result of trySend is ignored, so a failed send is not retried.
                            viewModel.infoDataActor.trySend(
                                InfoData(1, data.data)
                            )
                        }
                        "series" -> {
                            viewModel.infoDataActor.trySend(
                                InfoData(2, data.data)
                            )
                        }
                    }
                }
                is MovieResult -> {
                    // Movie results use their stream id as the InfoData id.
                    viewModel.infoDataActor.trySend(
                        InfoData(1, data.getStreamId())
                    )
                }
                is ChannelResult -> {
                    detailsView.setLine1(data.getName())
                    detailsView.setLine2(null)
                    detailsView.setLine3(null)
                }
                is SeriesResult -> {
                    viewModel.infoDataActor.trySend(
                        InfoData(2, data.seriesId())
                    )
                }
                is History -> {
                    // Only "movie" and "series" history entries are handled, and any other type is
                    // ignored.
                    when (data.type) {
                        "movie" -> {
                            viewModel.infoDataActor.trySend(
                                InfoData(1, data.id)
                            )
                        }
                        "series" -> {
                            viewModel.infoDataActor.trySend(
                                InfoData(2, data.id)
                            )
                        }
                    }
                }
            }
        }

        // Long click performs the item's action rather than just showing details.
        adapter.onItemLongClick = { _, data ->
            when (data) {
                is SectionItem -> {
                    when (data.type) {
                        "live" -> {
                            viewModel.loadChannel(data.data)
                        }

                        "notification" -> {
                            // The dialog is hosted on this fragment's child FragmentManager, and
                            // its notification is built from the item's name and description.
                            val dialog = NotificationDialog()
                            dialog.hostManager = childFragmentManager
                            dialog.notification = PushNotification("", data.name, data.description)
                            val manager = dialog.hostManager
                                ?: throw IllegalStateException("No FragmentManager Provided")
                            dialog.show(manager, null)
                        }

                        "app" -> {
                            // An app item cached under this section id is launched at once;
                            // otherwise it is loaded first.
                            val appItem = viewModel.appItemsBySection[data.id]
                            if (appItem != null) {
                                launchApp(appItem)
                            } else {
                                viewModel.loadApp(data)
                            }
                        }

                        "theme" -> {
                            // A cached theme opens the theme menu directly; otherwise the theme is
                            // loaded first.
                            val theme = viewModel.appThemes[data.id]
                            if (theme != null) {
                                showThemeMenu(ThemeOption(theme))
                            } else {
                                viewModel.loadTheme(data)
                            }
                        }

                        "movie" -> {
                            viewModel.loadMovie(data.data)
                        }

                        "series" -> {
                            viewModel.loadSeries(data.data)
                        }
                    }
                }

                is MovieResult -> showMovieMenu(data, false)
                is ChannelResult -> playChannel(data)
                is SeriesResult -> showSeriesMenu(data, false)
                is History -> {
                    when (data.type) {
                        "movie" -> {
                            viewModel.loadMovie(data.id)
                        }

                        "series" -> {
                            viewModel.loadSeries(data.id)
                        }
                    }
                }
            }
        }
        // Set only after both handlers are assigned, so the adapter has them before items are
        // bound.
        recyclerView.adapter = adapter
        viewModel.sections.observe(
            viewLifecycleOwner,
            Observer { rows ->
                adapter.submitList(
                    rows.map {
                        // Height -1 maps to the _130sdp dimension and any other value to _100sdp.
                        // For example, height 200 gets _100sdp.
                        Row(
                            it.rowId,
                            it.title,
                            resources.getDimensionPixelOffset(
                                if (it.height == -1) {
                                    R.dimen._130sdp
                                } else {
                                    R.dimen._100sdp
                                }
                            )
                        )
                    }
                )
            }
        )

        // flatMapLatest drops the previous section's page flow when a new section emission
        // arrives, and it tags each PagingData with its section index.
        viewModel.sectionChannel
            .flatMapLatest { (sectionIndex, pages) -> pages.map { sectionIndex to it } }
            .collectIn(lifecycleScope, viewLifecycleOwner) { pair ->
                withContext(Dispatchers.Main) {
                    // The section index serves both as the lookup key for the row's SectionAdapter
                    // and as the value matched against Row.rowId.
                    val rowIndex = pair.first
                    @Suppress("UNCHECKED_CAST")
                    val pagingData = pair.second as PagingData<Any>
                    (adapter.getSectionAdapter(rowIndex) as? SectionAdapter)?.let {
                        it.submitData(lifecycle, pagingData)
                        it.notifyDataSetChanged()
                    }
                    adapter.notifyDataSetChanged()
                    adapter.notifyDataSetChanged()
                    // Select the first item once the first row has received its data
                    val firstRow = adapter.currentList.getOrNull(0) as? Row
                    // This runs on every emission for the first row, so its first item is selected
                    // again after each refresh.
                    if (firstRow != null && rowIndex == firstRow.rowId) {
                        (adapter.getSectionAdapter(rowIndex) as? SectionAdapter)?.let {
                            // Requiring itemCount > 0 and a non-null peek keeps an empty or
                            // unloaded row from triggering a click.
                            if (it.itemCount > 0) {
                                it.peek(0)?.let { firstItem ->
                                    it.onItemClick?.invoke(0, firstItem)
                                }
                            }
                        }
                    }
                }
            }
        // Null events are ignored in each of these observers.
        viewModel.movieEvent.observe(viewLifecycleOwner, Observer {
            showMovieMenu(it ?: return@Observer, false)
        })
        viewModel.seriesEvent.observe(viewLifecycleOwner, Observer {
            showSeriesMenu(it ?: return@Observer, false)
        })
        viewModel.channelEvent.observe(viewLifecycleOwner, Observer {
            playChannel(it ?: return@Observer)
        })
        viewModel.appEvent.observe(viewLifecycleOwner, Observer {
            // Clears lastTitle, sends the app item with kind 4, and shows its bgUrl as the
            // backdrop with no background.
            val item = it ?: return@Observer
            viewModel.lastTitle = null
            viewModel.infoDataActor.trySend(
                InfoData(4, item)
            )
            mainViewModel.playerStates.value = Backdrop(item.bgUrl, null)
        })
        // Avoids reloading when the base class already reports data as loaded.
        if (!isDataLoaded) {
            viewModel.loadData()
        }
    }

    /**
     * The first long click on a channel starts it. A second long click on the same stream id goes
     * fullscreen or hands it to the external player.
     */
    private fun playChannel(channel: Channel) {
        if (viewModel.currentChannel?.getStreamId() == channel.getStreamId()) {
            // If the player item's external player is empty, the playlist switches to FULLSCREEN;
            // otherwise the external player is used.
            if (mainViewModel.getPlayerItem().getExternalPlayer() == "") {
                mainViewModel.playlistState.value = ViewMode.FULLSCREEN
            } else {
                // Builds the stream with user, server and "ts". The !! throws if the user or
                // server is null, and a null result opens nothing.
                viewModel.currentChannel?.get(
                    mainViewModel.getUser()!!,
                    mainViewModel.getServer()!!,
                    "ts"
                )?.let {
                    openInExternalPlayer(requireContext(), it, mainViewModel.getPlayerItem().getExternalPlayer())
                }
            }
        } else {
            // The channel is remembered so that a repeated long click on it takes the branch
            // above.
            mainViewModel.play(channel)
            viewModel.currentChannel = channel
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
