/*
 * Runs a TV-style main screen: a video preview next to a side options column, with child fragments
 * filling a navigation pane and a content pane. onAttach injects dependencies, onCreate installs
 * the child fragment factory and a back handler, and onViewCreated wires LiveData observers that
 * turn view model state into child fragment transactions, ConstraintSet transitions and player
 * calls, and also schedules background work. The playbackState value moves the preview between an
 * anchored box (showPreview) and a parent-filling fullscreen layout. The root view's tag holds the
 * view that had focus when fullscreen was entered, and showPreview reads it back. onStop stops and
 * releases the player, and onStart replays whatever media the view model still holds.
 */
package app.main

import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.TransitionManager
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import apkukrebrands.ltqdeluxe.venextv.R
import app.base.BaseFragment
import app.dialog.ConfirmDialog
import app.helpers.formatDate
import app.helpers.logD
import app.helpers.put
import app.logging.debugLog
import app.menu3.HomeMenuFragment
import app.navigation.NavigationEvent
import app.player.MediaPlayer2
import app.reminders.MainViewModel
import app.ui.player.LiveControllerView
import app.util.BlendTransformation
import app.util.appComponent
import app.util.isChildOf
import app.util.isTv
import app.util.viewBinding
import coil.load
import com.welbera.androidiptv.databinding.FragmentMainBinding
import com.welbera.androidiptv.main.home.HomeFragment
import com.welbera.androidiptv.workmanager.ExternalPlayerWorker
import com.welbera.androidiptv.workmanager.FavoriteWorker
import com.welbera.androidiptv.workmanager.SyncWorker
import com.welbera.androidiptv.workmanager.WatchStatusWorker
import com.welbera.dataprovider.models.Program
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Declared abstract, so it is only used through subclasses. Injection in onAttach must finish
 * before onCreate reads fragmentFactory and before onViewCreated reads mediaPlayer and
 * optionsAdapter.
 */
abstract class PlaybackFragment : BaseFragment(){
    @Inject lateinit var fragmentFactory: FragmentFactory
    @Inject lateinit var mediaPlayer: MediaPlayer2
    /**
     * Bound to the inflated fragment_main view, so it can only be used between onViewCreated and
     * the destruction of that view.
     */
    protected val binding by viewBinding(FragmentMainBinding::bind)

    /**
     * Scoped to this fragment, while mainViewModel is scoped to the activity and so is shared with
     * other fragments there; the channel selection reaches this screen through that shared model.
     */
    val viewModel: PlaybackViewModel by viewModels { viewModelFactory }
    private val mainViewModel: MainViewModel by activityViewModels { viewModelFactory }
    /**
     * Created on first use, which is the click listener setup in onViewCreated. The same instance
     * is reused each time fullscreen is entered, so its listeners are set only once.
     */
    private val playerControls by lazy { LiveControllerView(requireContext()) }

    /**
     * Paired with onStart: the player is stopped and marked RELEASED whenever the fragment is no
     * longer visible.
     */
    override fun onStop() {
        super.onStop()
        mediaPlayer.stop()
        mediaPlayer.setState(state = MediaPlayer2.State.RELEASED)
    }

    /**
     * When the view model still holds media from before the stop, playback is started again
     * through playMedia.
     */
    override fun onStart() {
        super.onStart()
        viewModel.playingMedia.value?.let {
            playMedia(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Passing null removes any insets listener on the root, so window insets fall back to the
        // views' default handling.
        ViewCompat.setOnApplyWindowInsetsListener(binding.root, null)
        mediaPlayer.attachLifecycle(lifecycleScope)

        // The layout may supply a leanback VerticalGridView. Key interception and focus rules
        // apply only in that case; a plain RecyclerView just gets the adapter.
        val rvOptions = binding.rvOptions as RecyclerView
        rvOptions.adapter = optionsAdapter
        if (rvOptions is VerticalGridView) {
            // A true return consumes the key, so the options list ignores keys while the preview
            // is fullscreen.
            rvOptions.setOnKeyInterceptListener {
                viewModel.playbackState.value == PlaybackState.FULLSCREEN
            }
            // Focus cannot leave past the first item, but it can leave past the last one.
            rvOptions.setFocusOutAllowed(false, true)
            rvOptions.setFocusOutAllowed(false, true)
        }
        // postValue hands the selection to the main thread later; if several selections are posted
        // before delivery, only the last one is seen.
        optionsAdapter.itemSelectedListener = {
            viewModel.optionEvents.postValue(it)
        }
        // Returns false so the touch still reaches the click listener; pause or resume happens on
        // release only in fullscreen.
        // That release is consumed (true), so the click listener doesn't toggle it back.
        binding.preview.setOnTouchListener { event ->
            if (event.action == MotionEvent.ACTION_UP && viewModel.playbackState.value == PlaybackState.FULLSCREEN) {
                togglePlayback()
                return@setOnTouchListener true
            }
            false
        }
        // The logo is requested at 150x100, and a null config passes a null source to the loader.
        viewModel.userConfig.observe(viewLifecycleOwner) { config ->
            binding.imgLogo.load(config?.logo) {
                size(150, 100)
            }
        }
        // Loading expands the options column and finishing collapses it. The back handler also
        // clears isLoading, which collapses the column the same way.
        viewModel.isLoading.observe(viewLifecycleOwner) {
            if (it == true) {
                showOptions()
            } else {
                hideOptions()
            }
        }
        // Any emission opens the exit confirmation; the emitted value is not read.
        viewModel.exitEvents.observe(viewLifecycleOwner) {
            showExitDialog()
        }

        viewModel.optionsList.observe(viewLifecycleOwner) {
            optionsAdapter.submitList(it)
        }
        // One toast is shown for each emission on this stream.
        viewModel.newMessages.observe(viewLifecycleOwner){
            Toast.makeText(this.requireContext(), "You have received a new message", Toast.LENGTH_SHORT).show()
        }
        binding.root.viewTreeObserver.addOnGlobalFocusChangeListener(GlobalFocusChangeListener(binding, this))
        // Each time the backdrop view fires its listener, the player volume is set back to 100.
        binding.backdropView.listener = {
            mediaPlayer.setVolume(100f)
        }

        // The overlay stays hidden until a progressEvents emission with isLoading set.
        binding.progressLayout.visibility = View.GONE

        // Each event carries (fragment class, arguments) pairs for the two panes, and only
        // non-null classes are replaced. LiveData hands its latest value to each new observer, so
        // a recreated view replays the last event here.
        viewModel.navigationEvents.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                viewModel.backdrop.value = null
                childFragmentManager.commit {
                    event.navigation.first?.let {
                        replace(R.id.nav_content, it, event.navigation.second)
                    }
                    event.content.first?.let {
                        replace(R.id.data_content, it, event.content.second)
                    }
                    // With no fragment to show, the event only moves focus into the content pane.
                    if (event.navigation.first == null && event.content.first == null) {
                        binding.dataContent.requestFocus(View.FOCUS_RIGHT)
                    }
                    // Only events that ask for it go on the back stack, and these are what the
                    // back handler pops.
                    if (event.addToBackStack) {
                        addToBackStack(null)
                    }
                }
            }
        }
        // A channel picked elsewhere in the activity sets the position and forces FULLSCREEN,
        // which triggers the playbackState observer below.
        mainViewModel.selectedChannel.observe(viewLifecycleOwner) {
            viewModel.setChannelPosition(it)
            viewModel.playbackState.value = PlaybackState.FULLSCREEN
        }

        viewModel.currentTime.observe(viewLifecycleOwner) { time ->
            view.post {
                // A tick posted just before the screen left (a player or the multiscreen opened) finds no view.
                if (getView() == null) return@post
                // The locale's time format decides between a 12-hour and a 24-hour clock.
                binding.txtTime.text = DateFormat.getTimeFormat(requireContext()).format(Date(time))
            }
        }
        viewModel.progressEvents.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                // While loading, the message is shown in the overlay; when loading ends, the
                // overlay hides and the same message is shown again as a long toast.
                if (event.isLoading) {
                    binding.message.text = event.message
                    binding.progressLayout.visibility = View.VISIBLE
                } else {
                    binding.progressLayout.visibility = View.GONE
                    Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
                }
            }
        }
        viewModel.backdrop.observe(viewLifecycleOwner) { backdrop ->
            if (viewModel.playbackState.value != PlaybackState.FULLSCREEN || backdrop == null) {
                updateBackground()
                binding.backdropView.backdrop = backdrop
            }
        }
        viewModel.volumeEvents.observe(viewLifecycleOwner) {
            if (it != null) mediaPlayer.setVolume(it)
        }
        val settings = viewModel.settings
        // A missing timestamp reads as 0, so the first launch always refreshes. Otherwise the
        // playlist is refreshed only if the stored time is more than 60 minutes old. For example,
        // if it was stored 90 minutes ago, it is older than now minus 60 minutes and a refresh
        // runs.
        val startTimeUpdate = settings.store.get("playlist_update").read(Long::class) ?: 0L
        val endTimeUpdate = System.currentTimeMillis()
        if (startTimeUpdate < endTimeUpdate - TimeUnit.MINUTES.toMillis(60L)) {
            viewModel.refreshPlaylist()
        }
        debugLog("Trying to Updating EPG")
        // KEEP leaves an existing "guide" schedule alone, so calling this on every view creation
        // does not reset the 6-hour period.
        WorkManager.getInstance(viewModel.getApplication<Application>()).enqueueUniquePeriodicWork(
            "guide",
            ExistingPeriodicWorkPolicy.KEEP,
            PeriodicWorkRequestBuilder<SyncWorker>(6L, TimeUnit.HOURS).build()
        )
        val forcePolicy = when {
            settings.isFirstRun() -> ExistingPeriodicWorkPolicy.REPLACE
            else -> ExistingPeriodicWorkPolicy.KEEP
        }

        if (settings.isFirstRun()) {
            debugLog("Syncing data first time")
        }
        settings.store.get(settings.firstRunKey).put(false)
        debugLog("Trying to sync data")
        WorkManager.getInstance(viewModel.getApplication<Application>()).enqueueUniquePeriodicWork(
            "favorites",
            forcePolicy,
            PeriodicWorkRequestBuilder<FavoriteWorker>(15L, TimeUnit.MINUTES).build()
        )
        WorkManager.getInstance(viewModel.getApplication<Application>()).enqueueUniquePeriodicWork(
            "watchstatus",
            forcePolicy,
            PeriodicWorkRequestBuilder<WatchStatusWorker>(15L, TimeUnit.MINUTES).build()
        )
        // One-time work under a unique name. KEEP means no second request is added while an
        // earlier unfinished one exists.
        WorkManager.getInstance(viewModel.getApplication<Application>()).enqueueUniqueWork(
            "externalplayer",
            ExistingWorkPolicy.KEEP,
            OneTimeWorkRequestBuilder<ExternalPlayerWorker>().build()
        )
        // The player renders into the preview view, which is then resized by the layout changes
        // below.
        mediaPlayer.setView(binding.preview)
        viewModel.playbackState.observe(viewLifecycleOwner) {
            when (it) {
                PlaybackState.FULLSCREEN -> {
                    viewModel.backdrop.value = null
                    // The expanding layout runs only when currentChannelId is empty; any other id
                    // launches unlockChannel with the player instead.
                    if (viewModel.channelSettings.currentChannelId == "") {
                        binding.ivShowHideIconMenu?.visibility = View.GONE
                        // remember the focused view so it can be restored when leaving fullscreen
                        binding.root.tag = binding.root.findFocus()
                        binding.preview.bringToFront()
                        // Built from scratch rather than cloned, and pins all four edges of the
                        // preview to the parent so it fills the layout. The delayed transition
                        // animates the change.
                        val constraintSet = ConstraintSet().apply {
                            connect(R.id.preview, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                            connect(R.id.preview, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                            connect(R.id.preview, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                            connect(R.id.preview, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                        }
                        TransitionManager.beginDelayedTransition(binding.mainLayout)
                        constraintSet.applyTo(binding.mainLayout)
                        // The controller is attached only in fullscreen; showPreview removes it
                        // again by clearing controllerContainer.
                        binding.preview.setController(playerControls)
                        playerControls.setPlayingState(LiveControllerView.PlayingState.PLAYING)
                        binding.preview.isFocusable = true
                        binding.preview.isFocusableInTouchMode = true
                        binding.logD("requestFocus:preview")
                        binding.preview.requestFocus()
                    } else {
                        lifecycleScope.launch {
                            viewModel.unlockChannel(mediaPlayer)
                        }
                    }
                    // Entering fullscreen always collapses the options column through the
                    // isLoading observer.
                    viewModel.isLoading.value = false
                }
                // A null state, PREVIEW and any other state all fall back to the anchored preview
                // layout.
                null -> {
                    showPreview()
                }
                PlaybackState.PREVIEW -> {
                    showPreview()
                }
                else -> {
                    showPreview()
                }
            }
        }
        // Method references, so each emission calls playMedia or setCurrentProgram directly.
        viewModel.playingMedia.observe(viewLifecycleOwner, ::playMedia)
        viewModel.program.observe(viewLifecycleOwner, ::setCurrentProgram)

        // In fullscreen the touch listener above already consumes the release, so this click
        // mainly fires from key or accessibility clicks and from touches outside fullscreen.
        binding.preview.setOnClickListener {
            togglePlayback()
        }
        playerControls.playBackward.setOnClickListener {
            viewModel.playBackward()
        }
        playerControls.playForward.setOnClickListener {
            viewModel.playForward()
        }
        // Only key-up events act. Channel up and down step through channels, and media stop leaves
        // fullscreen. Each handled key returns true, while key-down events and all other keys
        // return false and pass on.
        binding.preview.setOnKeyListener { _, keyCode, event ->
            val isKeyUp = event.action == KeyEvent.ACTION_UP
            if (keyCode == KeyEvent.KEYCODE_CHANNEL_UP && isKeyUp) {
                viewModel.playForward()
                true
            } else if (keyCode == KeyEvent.KEYCODE_CHANNEL_DOWN && isKeyUp) {
                viewModel.playBackward()
                true
            } else if (keyCode == KeyEvent.KEYCODE_MEDIA_STOP
                && isKeyUp
            ) {
                viewModel.playbackState.value = PlaybackState.PREVIEW
                true
            } else
                false
        }
        // The home menu and home content are set only when no navigation is pending, so a
        // recreated view keeps its current screen. The false flag keeps this first screen off the
        // back stack.
        if (viewModel.navigationEvents.value == null) {
            viewModel.navigationEvents.value = NavigationEvent(
                Pair(HomeMenuFragment::class.java, null),
                Pair(HomeFragment::class.java, null),
                false
            )
        }
        // The initial state matches the preview layout until an observer changes it.
        updateBackground()
        showPreview()
    }

    /**
     * Positive finishes the activity, negative does nothing, and the dialog can be dismissed by
     * cancelling.
     */
    private fun showExitDialog() {
        val dialog = ConfirmDialog()
        dialog.manager = parentFragmentManager
        dialog.isCancelable = true
        dialog.title = "Exit"
        dialog.message = "Are you sure, do you want to exit?"
        dialog.negativeText = "Cancel"
        dialog.onNegative = {}
        dialog.positiveText = "Exit"
        dialog.onPositive = { requireActivity().finish() }
        val manager = dialog.manager ?: throw IllegalStateException("No FragmentManager Provided")
        dialog.show(manager, null)
    }

    /**
     * When paused, the player is resumed by seeking to 0 rather than by a separate play call. The
     * controller icon is updated to match in both branches.
     */
    private fun togglePlayback() {
        if (mediaPlayer.isPlaying) {
            mediaPlayer.pause()
            playerControls.setPlayingState(LiveControllerView.PlayingState.PAUSED)
        } else {
            mediaPlayer.seekTo(0L)
            playerControls.setPlayingState(LiveControllerView.PlayingState.PLAYING)
        }
    }

    /**
     * Cloning keeps every other constraint in the layout. Only the options column is collapsed to
     * zero width and GONE, and the change is animated.
     */
    protected fun hideOptions() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.mainLayout)
        constraintSet.getConstraint(R.id.rv_options).layout.mWidth = 0
        constraintSet.setMargin(ConstraintSet.PARENT_ID, ConstraintSet.START, resources.getDimensionPixelSize(R.dimen._8sdp))
        constraintSet.getConstraint(R.id.rv_options).propertySet.visibility = View.GONE
        TransitionManager.beginDelayedTransition(binding.mainLayout)
        constraintSet.applyTo(binding.mainLayout)
    }

    /**
     * Blending is turned on only when a backdrop is present. The drawable is reloaded at 800x488
     * with a 100 ms crossfade on each call.
     */
    private fun updateBackground() {
        val applyBlend = viewModel.backdrop.value != null
        binding.imgBackground.load(R.drawable.main_background) {
            size(800, 488)
            crossfade(100)
            transformations(
                BlendTransformation(requireContext(), applyBlend)
            )
        }
    }

    /**
     * The backdrop is cleared first. Playback is then fetched in a coroutine only when both a
     * channel and a current channel value exist; otherwise the method returns with nothing
     * playing.
     */
    private fun playMedia(media: PlayingMedia) {

        binding.backdropView.backdrop = null
        if (viewModel.channel == null) return
        if (viewModel.currentChannelValue() == null) return
        lifecycleScope.launch {
            viewModel.fetchCurrentMedia(mediaPlayer)
        }
    }

    private fun setCurrentProgram(program: Program?) {
        if (program != null) {
            playerControls.setProgramTitle(program.title)
            playerControls.setProgramDescription(program.description)
            // Progress is the elapsed share of the program as a percentage. For example, a program
            // from 0 to 3,600,000 ms viewed at 900,000 ms gives 0.25, shown as 25. Times outside
            // the program give values below 0 or above 100, because the result is not clamped.
            val duration = program.end - program.start
            playerControls.setProgramProgress(
                (((System.currentTimeMillis() - program.start).toDouble() / duration).toFloat() * 100).toInt()
            )
            playerControls.setProgramStartTime(formatDate(program.start, "hh:mma"))
            playerControls.setProgramEndTime(formatDate(program.end, "hh:mma"))
        } else {
            playerControls.setProgramTitle("No Program Information")
            playerControls.setProgramDescription("")
            playerControls.setProgramProgress(0)
            playerControls.setProgramStartTime("")
            playerControls.setProgramEndTime("")
        }
    }


    /**
     * The inverse of hideOptions: the column is given a fixed width from the _34sdp dimension, its
     * end margin is set to 0, and it is made visible on the cloned layout.
     */
    protected fun showOptions() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.mainLayout)
        val width = resources.getDimensionPixelSize(R.dimen._34sdp)
        constraintSet.getConstraint(R.id.rv_options).layout.mWidth = width
        constraintSet.setMargin(R.id.rv_options, ConstraintSet.END, 0)
        constraintSet.getConstraint(R.id.rv_options).propertySet.visibility = View.VISIBLE
        TransitionManager.beginDelayedTransition(binding.mainLayout)
        constraintSet.applyTo(binding.mainLayout)
    }

    /**
     * Puts the preview back inside preview_anchor, detaches the fullscreen controller and, on TV,
     * makes the preview unfocusable again.
     */
    private fun showPreview() {
        binding.ivShowHideIconMenu?.visibility = View.VISIBLE
        val constraintSet = ConstraintSet().apply {
            connect(R.id.preview, ConstraintSet.END, R.id.preview_anchor, ConstraintSet.END)
            connect(R.id.preview, ConstraintSet.START, R.id.preview_anchor, ConstraintSet.START)
            connect(R.id.preview, ConstraintSet.TOP, R.id.preview_anchor, ConstraintSet.TOP)
            connect(R.id.preview, ConstraintSet.BOTTOM, R.id.preview_anchor, ConstraintSet.BOTTOM)
        }
        TransitionManager.beginDelayedTransition(binding.mainLayout)
        if (isTv()) {
            binding.preview.isFocusable = false
            binding.preview.isFocusableInTouchMode = false
        }
        constraintSet.applyTo(binding.mainLayout)
        binding.preview.controllerContainer.removeAllViews()
        // focus saved before entering fullscreen
        val lastFocus = binding.root.tag
        // The saved view is never cleared, so it is reused until the next fullscreen entry. A
        // saved view inside the options list is not refocused; focus goes to the navigation pane
        // instead.
        if (isTv() && lastFocus is View) {
            if (lastFocus.isChildOf(binding.rvOptions))
            {
                binding.logD("requestFocus:lastFocus isChildOf rvOptions")
                binding.navContent.requestFocus()
            }
            else {
                binding.logD("requestFocus:lastFocus rvOptions")
                lastFocus.requestFocus()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run here, before onCreate, because onCreate reads fragmentFactory.
        appComponent().mainComponent().inject(this)
    }

    /**
     * Injected in onAttach and first used in onViewCreated.
     */
    @Inject lateinit var optionsAdapter: OptionsAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because child fragments restored from saved state are
        // instantiated during that call and must go through this factory.
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)

        // Tied to this fragment's lifecycle. Each back press takes the first matching step:
        // collapse loading, leave fullscreen, move focus into the navigation pane, pop a child
        // back stack entry after clearing currentProgram, or ask to exit.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            if (viewModel.isLoading.value == true) {
                viewModel.isLoading.value = false
            } else if (viewModel.playbackState.value == PlaybackState.FULLSCREEN) {
                viewModel.playbackState.value = PlaybackState.PREVIEW
            } else if (!requireView().findFocus().isChildOf(binding.navContent)){
                logD("requestFocus:isChildOf(binding.navContent")
                binding.navContent.requestFocus()
            } else {
                if (childFragmentManager.backStackEntryCount > 0){
                    viewModel.currentProgram.value = null
                    childFragmentManager.popBackStack()
                } else showExitDialog()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching to the container; the binding delegate binds this view later.
        return inflater.inflate(R.layout.fragment_main, container, false)
    }
}
