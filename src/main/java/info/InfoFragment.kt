package info

import android.os.Bundle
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

/** A chosen channel's information in the main screen's content pane (argument "channel": its stream id). */
class InfoFragment(val factory: NavigationViewModelFactory) : Fragment() {
    /**
     * This shares the parent fragment's view model; with no parent, requireParentFragment throws.
     */
    private val mainViewModel: MainViewModel by viewModels({ requireParentFragment() }) { factory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val streamId = requireArguments().getInt("channel")
        viewLifecycleOwner.lifecycleScope.launch {
            // An unknown stream id leaves the text empty. Unlike ContentFragment, this pane never
            // starts playback.
            val channel = mainViewModel.channelRepo.currentChannel(streamId) ?: return@launch
            (view as TextView).text = channel.name
        }
    }
}
