package content

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.NavigationViewModelFactory
import app.main.MainViewModel
import app.main.currentChannel
import kotlinx.coroutines.launch

/**
 * A chosen channel in the main screen's navigation pane (argument "channel": its stream id): the channel plays
 * in the preview and the pane shows its name.
 */
class ContentFragment(val factory: NavigationViewModelFactory) : Fragment() {
    /**
     * The view model is scoped to the parent fragment, so this pane shares it with the main
     * screen. requireParentFragment throws when there is no parent.
     */
    private val mainViewModel: MainViewModel by viewModels({ requireParentFragment() }) { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            gravity = Gravity.CENTER
            isFocusable = true
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // getInt gives 0 when the argument is missing.
        val streamId = requireArguments().getInt("channel")
        viewLifecycleOwner.lifecycleScope.launch {
            // When no channel matches the id, the pane stays blank and nothing plays.
            val channel = mainViewModel.channelRepo.currentChannel(streamId) ?: return@launch
            (view as TextView).text = channel.name
            // A recreated view keeps what plays; only the first view starts the channel.
            if (savedInstanceState == null) mainViewModel.play(channel)
        }
    }
}
