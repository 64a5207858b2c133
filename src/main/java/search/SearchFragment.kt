/*
 * Runs a search screen with a text box, a paged results list and a details panel. Focusing a
 * result previews it, and clicking a result asks the view model to load it. The view model's
 * channel, movie and series LiveData then drive playback or the detail menus. Each text change
 * builds a new Pager. Voice input is gated on RECORD_AUDIO. onCreateView must assign details
 * before super.onViewCreated runs, because detailsView reads it.
 */
package search

import android.Manifest
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.widget.HorizontalGridView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import app.details2.BaseDetailsFragment
import app.details2.DetailsViewModel.InfoData
import app.di.NavigationViewModelFactory
import app.listeners.FocusChangeListener
import app.main.ViewMode
import app.reminders.ObserverBinder
import app.util.fragmentViewBinding
import app.util.handlePermissionResult
import app.util.openExternalPlayer
import auth.ForwardingObserver
import com.welbera.androidiptv.databinding.FragmentSearchBinding
import com.welbera.androidiptv.views.DetailsView
import com.welbera.dataprovider.models.SearchResult
import kotlinx.coroutines.launch
import ui.search.SearchResultAdapter

/**
 * The adapter lives as long as the fragment, not its view, so its callbacks and data are set again
 * on each onViewCreated.
 */
class SearchFragment(factory: NavigationViewModelFactory, private val adapter: SearchResultAdapter) : BaseDetailsFragment(factory) {
    /**
     * Reading this before onCreateView throws, because details is still uninitialised.
     */
    override val detailsView: DetailsView
        get() = details
    override val detailViewModel: SearchViewModel by viewModels { factory }
    private val binding by fragmentViewBinding(FragmentSearchBinding::bind)

    /**
     * Used as the adapter's focus callback. A live result clears the panel and resets
     * playerStates. A movie or series result sends an InfoData with 1 or 2 and the id. trySend
     * does not suspend, so a value the actor cannot take at once is not delivered. Any other type
     * does nothing.
     */
    private val resultNavigator: (SearchResult) -> Unit = {
        when(it.type) {
            "live" -> {
                detailsView.clear()
                viewModel.playerStates.value = null
            }
            "movie" -> {
                detailViewModel.infoActor.trySend(
                    InfoData(
                        1,
                        it.id
                    )
                )
            }
            "series" -> {
                detailViewModel.infoActor.trySend(
                    InfoData(
                        2,
                        it.id
                    )
                )
            }
        }
    }

    /**
     * A live result that differs from the loaded channel is only loaded, and the channelLiveData
     * observer then plays it. A second click on the same id goes fullscreen if externalPlayer is
     * empty. Otherwise it opens that player. Unknown types are ignored.
     */
    private val resultClickHandler: (SearchResult) -> Unit = {
        when(it.type) {
            "live" -> {
                val channel = detailViewModel.channelLiveData.value
                // Clicking the channel that is already loaded starts playback
                if (channel != null && channel.id == it.id) {
                    if (viewModel.settings.externalPlayer == "") {
                        viewModel.viewMode.value = ViewMode.FULLSCREEN
                    } else {
                        detailViewModel.channelLiveData.value?.let { current ->
                            val url = current.getStreamUrl(viewModel.user!!, viewModel.server!!, "ts")
                            // With no "ts" stream URL, the click does nothing.
                            if (url != null) {
                                requireActivity().openExternalPlayer(url, viewModel.settings.externalPlayer)
                            }
                        }
                    }
                } else {
                    detailViewModel.loadChannel(it.id)
                }
            }
            "movie" -> {
                detailViewModel.loadMovie(it.id)
            }
            "series" -> {
                detailViewModel.loadSeries(it.id)
            }
        }
    }

    /**
     * Binding here, not through the delegate, lets details be assigned before any base-class code
     * reads detailsView.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View  {
        val view = inflater.inflate(R.layout.fragment_search, container, false)
        val binding = FragmentSearchBinding.bind(view)
        details = binding.details
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // These are reassigned because the adapter can outlive an earlier view.
        adapter.focusCallback = resultNavigator
        adapter.clickCallback = resultClickHandler

        // Returns true only if RECORD_AUDIO is already granted. Otherwise it asks for the
        // permission and reports false for this attempt.
        binding.searchView.setCheckPermissionListener {
            val permissionStatus = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.RECORD_AUDIO
            )
            return@setCheckPermissionListener if (permissionStatus == PackageManager.PERMISSION_GRANTED){
                true
            } else {
                requestPermissions(arrayOf(Manifest.permission.RECORD_AUDIO))
                false
            }
        }

        (binding.results as RecyclerView).let {
            it.adapter = this.adapter
            it.onFocusChangeListener = FocusChangeListener(5, it, binding)
            // Looping is turned off only when the list is a HorizontalGridView.
            if (it is HorizontalGridView) {
                it.isLoopable = false
            }
        }

        binding.searchView.setOnTextChanged {
            // Queries shorter than three characters get an empty LiveData that never emits, so the
            // list stays cleared instead of paging over a broad match. Each accepted query builds
            // a new Pager with pages of 30 items.
            // The earlier query's source loses its observer first.
            detailViewModel.searchResults.removeObservers(viewLifecycleOwner)
            detailViewModel.searchResults = if (it.length >= 3) {
                Pager(
                    PagingConfig(pageSize = 30)
                ) {
                    SearchSource(detailViewModel, it)
                }.flow.asLiveData()
            } else {
                MutableLiveData()
            }
            // Clears the list at once, so old results are not shown while a new query loads. For
            // short queries the list stays empty.
            adapter.submitData(lifecycle, PagingData.empty())
            // A new observer is attached on every text change. Each one is bound to the current
            // LiveData instance, so an earlier query's source keeps its own observer until the
            // next text change removes it.
            detailViewModel.searchResults.observe(
                viewLifecycleOwner,
                ForwardingObserver(21) {
                    // submitData suspends, so it runs in the view's lifecycle scope and is
                    // cancelled when the view is destroyed.
                    viewLifecycleOwner.lifecycleScope.launch {
                        adapter.submitData(it)
                    }
                }
            )
        }
        // When the search box gains focus, the preview stops and details are hidden. When it loses
        // focus, details return and focus moves to the results.
        binding.searchView.setFocusListener {
            if (it) {
                binding.details.clear()
                viewModel.playerStates.value = null
                binding.details.visibility = View.GONE
            } else {
                binding.details.visibility = View.VISIBLE
                binding.results.requestFocus()
            }
        }
        // Plays every non-null channel, so the first click on a live result starts a preview, as
        // does a restored value when the view is recreated.
        detailViewModel.channelLiveData.observe(
            viewLifecycleOwner,
            ObserverBinder(21) {
                if (it != null) {
                    viewModel.play(it)
                }
            }
        )

        // Movies and series open their menus with false whenever a non-null value arrives.
        detailViewModel.movieLiveData.observe(
            viewLifecycleOwner,
            ForwardingObserver(20) {
                if (it != null) {
                    showMovieMenu(it, false)
                }
            }
        )
        detailViewModel.seriesLiveData.observe(
            viewLifecycleOwner,
            ObserverBinder(22) {
                if (it != null) {
                    showSeriesMenu(it, false)
                }
            }
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // requestCode and permissions are not read. Only grantResults are passed on, with an empty
        // callback.
        handlePermissionResult(100, grantResults) {}
    }

    /**
     * Set in onCreateView from the binding's details view.
     */
    private lateinit var details: DetailsView
}
