package com.welbera.androidiptv.multiscreen

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import app.di.NavigationViewModelFactory
import app.multiscreen.LoadCategoriesCoroutine
import app.multiscreen.LoadChannelsCoroutine
import app.multiscreen.MultiscreenViewModel
import app.multiscreen.PlayMediaCoroutine
import app.player.MediaPlayer2
import app.repository.continuations.CategoryRepository
import app.ui.TextRowAdapter
import app.ui.surface.ExoMediaPlayer
import app.util.ContextInflater
import com.google.common.collect.ImmutableMap
import com.welbera.androidiptv.views.VideoView
import com.welbera.dataprovider.models.Category
import com.welbera.dataprovider.models.ChannelResult
import javax.inject.Provider
import kotlinx.coroutines.launch

/**
 * Four channels at once (the main screen's multiscreen option): a tile is chosen with a click, then a channel of the
 * category list plays in it.
 */
class MultiscreenFragment : Fragment() {

    private lateinit var viewModelFactory: NavigationViewModelFactory

    val viewModel: MultiscreenViewModel by viewModels { viewModelFactory }

    /** One engine per tile, made with the view. */
    var players: List<media.MediaPlayer2> = emptyList()
        private set

    private var selectedTile = 0

    /**
     * The factory must be set before viewModel is first read in onViewCreated.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = ContextInflater.getComponentHolder(this).getComponent().appComponent
        viewModelFactory = NavigationViewModelFactory(ImmutableMap.of(MultiscreenViewModel::class.java, Provider {
            MultiscreenViewModel(component.playlistProvider.get(), component.categoryRepositoryProvider.get(), component.channelRepositoryProvider.get())
        }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_multiscreen, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The tile index (0 to 3) follows this id order. requireViewById throws if any tile is
        // missing from the layout.
        val screens = listOf(R.id.screen_1, R.id.screen_2, R.id.screen_3, R.id.screen_4)
            .map { ViewCompat.requireViewById<VideoView>(view, it) }
        // Each new view gets a fresh engine per tile, bound to that view's lifecycle scope.
        // players[i] drives screens[i].
        players = screens.map { screen ->
            ExoMediaPlayer(requireContext()).also {
                it.setView(screen)
                it.attachLifecycle(viewLifecycleOwner.lifecycleScope)
            }
        }
        // Only one tile is selected at a time. A click clears the mark on the other three.
        screens.forEachIndexed { index, screen ->
            screen.setOnClickListener {
                selectedTile = index
                screens.forEachIndexed { other, tile -> tile.isSelected = other == index }
            }
        }
        // selectedTile is a fragment field, so a recreated view marks the same tile again. It is
        // not saved with the instance state and starts at 0.
        screens[selectedTile].isSelected = true

        val categories = TextRowAdapter<Category>({ it.categoryName }) { category ->
            viewLifecycleOwner.lifecycleScope.launch { LoadChannelsCoroutine(viewModel, category.categoryId) }
        }
        // The target engine is read when the click happens, so a channel plays in whichever tile
        // is selected then.
        val channels = TextRowAdapter<ChannelResult>({ it.name }) { channel ->
            viewLifecycleOwner.lifecycleScope.launch { PlayMediaCoroutine(this@MultiscreenFragment, channel.streamId, players[selectedTile]) }
        }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_categories).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = categories
        }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_channels).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = channels
        }
        viewModel.categories.observe(viewLifecycleOwner) { categories.items = it }
        // Collection runs in the view's scope and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.channelsFlow.collect { channels.items = it } }
        viewLifecycleOwner.lifecycleScope.launch { LoadCategoriesCoroutine(viewModel) }
        // Every channel is offered until a category is chosen.
        viewLifecycleOwner.lifecycleScope.launch { LoadChannelsCoroutine(viewModel, -1) }
    }

    /** The tiles stop and let their engines go when the screen leaves, as the main screen's preview does. */
    override fun onStop() {
        super.onStop()
        players.forEach {
            it.stop()
            it.setState(MediaPlayer2.State.RELEASED)
        }
    }
}
