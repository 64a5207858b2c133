/*
 * Lists recordings and shows channel and program details for the one in focus. Tapping a completed
 * item plays it, and a long press opens a menu whose actions depend on the item's status. The
 * adapter's focus callback and the paged-list observer both send recordings into the view model's
 * actor, and the results LiveData then fills the detail views. Playback either navigates to the
 * local player or hands the file to an external app through an ACTION_VIEW intent, depending on
 * the package name stored for the recording player.
 */
package app.recording

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import app.di.ViewModelFactory
import app.extensions.fragmentViewBinding
import app.extensions.isTv
import app.main.MainViewModel
import app.menu.ContextMenu
import app.ui.menu.MenuSheet
import app.util.defaultPlayerItem
import app.util.details
import app.util.format
import coil.load
import com.welbera.androidiptv.databinding.FragmentRecordingsBinding
import com.welbera.recording.db.Recording
import java.io.File
import java.util.Locale
import recordings.RecordingAdapter

/**
 * The factory builds both view models, and the adapter is attached to the recycler view and
 * receives the click, long-click and focus callbacks.
 */
class RecordingsFragment(
    private val factory: ViewModelFactory,
    private val adapter: RecordingAdapter,
) : Fragment() {

    private val binding by fragmentViewBinding(FragmentRecordingsBinding::bind)
    private val viewModel: RecordingsViewModel by viewModels { factory }
    /**
     * Scoped to the parent fragment, so this instance is shared with anything else that uses the
     * parent as owner; requireParentFragment throws if there is no parent.
     */
    private val playerViewModel: MainViewModel by viewModels({ requireParentFragment() }) { factory }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentRecordingsBinding.bind(
            inflater.inflate(R.layout.fragment_recordings, container, false)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Only the exact status "completed" starts playback; every other value, including unknown
        // ones, shows the toast instead.
        adapter.onItemClick = {
            when (it.status) {
                "completed" -> {
                    playRecording(it)
                }
                else -> {
                    Toast.makeText(
                        requireContext(),
                        "Recording can't be played right now",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        }
        adapter.onItemLongClick = { recording ->
            MenuSheet().apply {
                title = recording.title
                // Choosing any entry dismisses the sheet.
                onItemSelected = { dismiss() }

                val delete = { viewModel.deleteRecording(recording) }
                val menuItems = arrayListOf<ContextMenu>()
                // The entries follow the status: scheduled offers Cancel (stop without deleting),
                // canceled offers Delete, running offers stop-and-delete or stop-and-save, and
                // completed offers Watch or Delete. Any other status leaves the list empty, but
                // the sheet is still shown.
                when (recording.status) {
                    "scheduled" -> {
                        menuItems.add(
                            ContextMenu(
                                3,
                                "Cancel",
                                action = {
                                    viewModel.stopRecording(recording, false)
                                }
                            )
                        )

                    }
                    "canceled" -> {
                        menuItems.add(
                            ContextMenu(
                                2,
                                "Delete",
                                action = delete
                            )
                        )
                    }
                    "running" -> {
                        menuItems.add(
                            ContextMenu(
                                3,
                                "Stop And Delete",
                                action = {
                                    viewModel.stopRecording(recording, true)
                                }
                            )
                        )

                        menuItems.add(
                            ContextMenu(
                                4,
                                "Stop And Save",
                                action = {
                                    viewModel.stopRecording(recording, false)
                                }
                            )
                        )
                    }
                    "completed" -> {
                        menuItems.add(
                            ContextMenu(
                                1,
                                "Watch",
                                action = {
                                    playRecording(recording)
                                }
                            )
                        )

                        menuItems.add(
                            ContextMenu(
                                2,
                                "Delete",
                                action = delete
                            )
                        )
                    }
                }

                setItems(menuItems)
            }.show(childFragmentManager, null)
        }

        // trySend does not suspend, and its result is ignored, so a send the channel rejects is
        // simply dropped. The status text is shown capitalised, for example "running" becomes
        // "Running".
        adapter.onItemFocus = {
            viewModel.actor.trySend(it)
            binding.statusText.isVisible = true
            binding.statusText.text = it.status.capitalize(Locale.getDefault())
        }

        // Each result is destructured into a channel and a program that may be null. Null name,
        // title, description or details fall back to empty text.
        viewModel.results.observe(viewLifecycleOwner) { (channel, program) ->
            binding.channelName.text = channel?.name.orEmpty()
            binding.startsAt.text =
                "Starts at : ${program?.start?.format(playerViewModel.serverAddress)}"
            binding.programTitle.text = program?.title.orEmpty()
            binding.programDescription.text = program?.description.orEmpty()
            binding.programDetails.text = program?.details.orEmpty()

            // Coil loads the logo at a requested size of 200 by 140.
            binding.imgChannelLogo.load(channel?.logo) {
                size(200, 140)
            }
        }

        (binding.recyclerView as RecyclerView).adapter = adapter

        // After each new list is submitted, its first recording is sent to the actor so the detail
        // pane fills before anything gets focus. An empty list sends nothing and leaves the
        // earlier details in place.
        viewModel.pagedList.observe(viewLifecycleOwner) {
            adapter.submitList(it)
            it.getOrNull(0)?.let { recording ->
                viewModel.actor.trySend(recording)
            }
        }
    }

    /**
     * The built-in player receives the file path under the key "path". TV and mobile use different
     * navigation actions because they start from different main fragments.
     */
    private fun playRecording(recording: Recording) {
        val path = recording.path
        // An empty package name means the built-in player is used
        when ((playerViewModel.playerItemFor("recording_player") ?: defaultPlayerItem).packageName) {
            "" -> {
                if (isTv()) {
                    findNavController().navigate(
                        R.id.action_mainFragment_to_localPlayerFragment,
                        bundleOf("path" to path)
                    )
                } else {
                    findNavController().navigate(
                        R.id.action_mainFragmentMobile_to_localPlayerFragment,
                        bundleOf("path" to path)
                    )
                }
            }
            else -> {
                // Builds a content URI for the file. The authority is the app's package name plus
                // ".provider" and must match a provider the app declares.
                val provider =
                    FileProvider.getUriForFile(
                        requireContext(),
                        requireContext().packageName + ".provider",
                        File(path)
                    )
                // Looks up the same package name that the when expression matched on.
                val packageName =
                    (playerViewModel.playerItemFor("recording_player") ?: defaultPlayerItem).packageName
                runCatching {

                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        setDataAndType(provider, "video/*")
                        // Without this flag, the external app could not read the content URI.
                        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        // Restricting the intent to one package means startActivity throws if that
                        // app is not installed. runCatching turns that failure into the toast.
                        setPackage(packageName)
                    }
                    requireContext().startActivity(intent)
                }.onFailure {
                    Toast.makeText(
                        requireContext(),
                        "App not installed",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
