/*
 * Shows the program guide grid for one channel category and connects it to the parent screen and
 * to the viewer's click callbacks. When the view is created, the fragment subscribes to LiveData
 * from two view models: skip requests and focus events from the main one, and context-menu
 * requests and channel lists from the guide one. It then reads the category argument and builds a
 * paging pipeline that feeds channel pages into the viewer while the view is at least STARTED.
 * Clicks from the viewer are wrapped in action objects and run through
 * ContextInflater.runWithPermissions. Observers are tied to viewLifecycleOwner, so each new view
 * gets a fresh set.
 */
package app.guide

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.fragment.app.TextSizeUtility
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import app.di.NavigationViewModelFactory
import app.main.MainViewModel
import app.main.SkipDirection
import app.main.ViewMode
import app.menu.ContextMenu
import app.ui.sheet.MenuBottomSheet
import app.util.ContextInflater
import app.util.fragmentViewBinding
import com.welbera.androidiptv.databinding.FragmentGuideBinding
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.Program
import com.welbera.epg.EPGViewer
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.PagingData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Because the constructor takes the factory, the system can only recreate this fragment through a
 * FragmentFactory that supplies it.
 */
class GuideFragment(factory: NavigationViewModelFactory) : Fragment(), EPGViewer.EPGClickListener {

    @get:JvmName("bindingProperty")
    private val binding by fragmentViewBinding(FragmentGuideBinding::bind)
    @get:JvmName("epgViewModelProperty")
    private val epgViewModel by viewModels<GuideViewModel> { factory }
    @get:JvmName("guideViewModelProperty")
    private val guideViewModel by viewModels<MainViewModel>(ownerProducer = { this.requireParentFragment() }) { factory }
    private var lastCategoryId = RecyclerView.NO_POSITION

    /** The guide's own view model, to its actions. */
    fun getEpgViewModel(): GuideViewModel = epgViewModel

    /** The main screen's view model (the player), to the guide's actions. */
    fun getGuideViewModel(): MainViewModel = guideViewModel

    /** The guide's views, to its actions. */
    fun getBinding(): FragmentGuideBinding = binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentGuideBinding.inflate(inflater, container, false).apply {
            epgViewer.setMainBackground(R.drawable.main_background)
        }.root
    }

    override fun onDestroyView() {
        // Observers were registered with the view lifecycle owner, so they are removed with that
        // same owner.
        // (This runs while the view still exists.)
        guideViewModel.channelSwitch.removeObservers(viewLifecycleOwner)
        guideViewModel.objectEvents.removeObservers(viewLifecycleOwner)
        epgViewModel.channelsLiveData.removeObservers(viewLifecycleOwner)
        epgViewModel.menuLiveData.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val itemBinding = binding

        // Each objectEvents emission moves focus back to the guide grid. The emitted value itself
        // is ignored.
        guideViewModel.objectEvents.observe(viewLifecycleOwner, Observer { binding.epgViewer.requestFocus() })

        // Only PREVIOUS and NEXT move the selection. Any other direction is ignored.
        guideViewModel.channelSwitch.observe(viewLifecycleOwner) { direction ->
            when (direction) {
                SkipDirection.PREVIOUS -> itemBinding.epgViewer.selectPreviousChannel(true)
                SkipDirection.NEXT -> itemBinding.epgViewer.selectNextChannel(true)
                else -> {
                }
            }
        }

        // The stored setting goes through TextSizeUtility.c, is treated as sp, and is converted to
        // pixels with the display metrics, then truncated. For example, 16 sp with a scaled
        // density of 1.5 gives 24 px.
        itemBinding.epgViewer.setEventLayoutTextSize(
            TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                TextSizeUtility.c(epgViewModel.settings.epgTextSize).toFloat(),
                requireContext().resources.displayMetrics
            ).toInt()
        )

        itemBinding.epgViewer.setEPGClickListener(this)

        epgViewModel.menuLiveData.observe(viewLifecycleOwner) {
            // The emission unpacks into a channel, a possibly null event and a possibly null
            // recording. These decide which menu entries appear.
            val (channel, event, recording) = it
            MenuBottomSheet().apply {
                this.title = channel.name ?: ""
                // The handler gets the sheet itself along with the selected channel, event and
                // recording.
                this.actionHandler = MenuActionHandler(this@GuideFragment, channel, event, recording, this)

                // The numeric ids are what tells the handler which action was chosen. The menu
                // order is fullscreen, Open With, the favourite toggle, the optional recording
                // entry, reminder, then report.
                val menu = buildList<ContextMenu> {
                    // Go to fullscreen
                    add(ContextMenu(8, "Go to fullscreen"))

                    // Open with
                    val subOpenWith = buildList<ContextMenu> {
                        // Adding 100 to each player id keeps these entries apart from the fixed
                        // ids 2 to 11, provided player ids are not negative; player 3 becomes 103.
                        epgViewModel.playerItems.mapTo(this) {
                            ContextMenu(it.id + 100, it.name)
                        }
                    }
                    add(ContextMenu(11, "Open With", subOpenWith))

                    // Add / Remove from favorites
                    if (!channel.isFavourite) {
                        add(ContextMenu(2, "Add to Favourites"))
                    } else {
                        add(ContextMenu(3, "Remove Favourite"))
                    }

                    // With no recording, scheduling is offered only for an event that is airing
                    // now (end time included) or has not started yet, and only if its id is
                    // positive. For example, an event from 10:00 to 11:00 qualifies at 10:30 but
                    // not at 11:01. A scheduled recording offers cancel, a completed one offers
                    // watch, and any other status adds nothing.
                    if (event != null) {
                        if (recording == null) {
                            val currentTime = System.currentTimeMillis()
                            val nowTime = System.currentTimeMillis()
                            if (nowTime in event.startTime..event.endTime || event.startTime > currentTime) {
                                if (event.id > 0) {
                                    add(ContextMenu(4, "Schedule Recording"))
                                }
                            }
                        } else if (recording.status == "scheduled") {
                            add(ContextMenu(5, "Cancel Recording"))
                        } else if (recording.status == "completed") {
                            add(ContextMenu(6, "Watch Program"))
                        }
                    }

                    // Set reminder
                    add(ContextMenu(9, "Set Reminder"))

                    // Report
                    add(ContextMenu(10, "Report"))
                }

                setItems(menu)
                // The sheet is added through the child fragment manager with no tag.
                show(this@GuideFragment.childFragmentManager, null)
            }
        }

        // Each new list moves the selection and scroll back to the first channel before the data
        // is submitted. The submit waits until the view is at least STARTED.
        epgViewModel.channelsLiveData.observe(viewLifecycleOwner) {
            itemBinding.epgViewer.let { epg ->
                epg.selectedChannelIndex = 0
                epg.selectedProgramIndex = 0
                epg.scrollToChannel(0)
                viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                    epg.submitData(it)
                }
            }
        }

        // Only PREVIEW changes the viewer. Other modes leave it as it is.
        guideViewModel.playlistState.observe(viewLifecycleOwner) {
            if (it == ViewMode.PREVIEW) {
                itemBinding.epgViewer.enterPreviewMode()
            }
        }

        // If there are no arguments, nothing is loaded. If the "category" key is missing, getInt
        // returns 0.
        arguments?.run {
            loadCategory(getInt("category"))
        }
    }

    /**
     * Clears the grid first so the previous category's channels do not stay on screen while the
     * new pager loads. It then records the category in the view model and starts collecting pages.
     */
    private fun loadCategory(categoryId: Int) {
        val itemBinding = binding

        ContextInflater.launchWithLifecycle(viewLifecycleOwner) {
            itemBinding.epgViewer.submitData(PagingData.empty())
        }

        epgViewModel.selectedIndex = categoryId

        // The arguments are a page size of 15, a prefetch distance of 45, placeholders enabled,
        // and an initial load of 45 items, which is three pages.
        val config = PagingConfig(15, 45, true, 45)

        // Suspending factories are used directly, plain ones get wrapped
        val action = ChannelPagingSourceFactory(
            epgViewModel,
            categoryId
        ).let { action ->
            action
        }

        // A null initial key makes the first load start from the source's default position.
        val pager = Pager(config, null, action)

        val channelsFlowNonLifecycle = ChannelListFlow(
            pager.flow,
            epgViewModel,
        )

        // Collection runs on Default and pauses whenever the view drops below STARTED, then
        // resumes when it returns. The selection and scroll reset on every emission is switched to
        // Main because it touches views.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) {
            channelsFlowNonLifecycle.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect { list ->
                    itemBinding.epgViewer.let { epg ->
                        withContext(Dispatchers.Main) {
                            epg.selectedChannelIndex = 0
                            epg.selectedProgramIndex = 0
                            epg.scrollToChannel(0)
                        }
                        epg.submitData(list)
                    }
                }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Permission results are passed to ContextInflater with an empty callback.
        ContextInflater.handlePermissionsResult(this, requestCode, grantResults) { }
    }

    override fun onProgramClick(channel: ChannelResult?, program: Program?) {
        // Clicks without a channel are dropped. A null program is passed on unchanged.
        channel ?: return
        ContextInflater.runWithPermissions(
            this,
            ShowProgramMenuAction(
                this,
                channel,
                program
            )
        )
    }

    override fun onChannelClick(channel: ChannelResult?) {
        channel ?: return
        // A plain channel click runs PlayChannelCopyAction, while the options click below runs
        // PlayChannelAction.
        ContextInflater.runWithPermissions(
            this,
            PlayChannelCopyAction(
                this,
                channel
            )
        )
    }

    override fun onChannelOptionsClick(channel: ChannelResult?) {
        channel ?: return
        ContextInflater.runWithPermissions(
            this,
            PlayChannelAction(
                this,
                channel
            )
        )
    }

    override fun showOptions(channel: ChannelResult?, program: Program?) {
        // Unlike the other callbacks, this one passes a null channel or program straight on. If
        // the fragment has no activity at that moment, the menu is not requested.
        ContextInflater.runWithPermissions(this) {
            activity?.runOnUiThread {
                epgViewModel.showMenu(channel, program)
            }
        }
    }
}
