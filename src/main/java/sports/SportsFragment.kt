package sports

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import app.di.NavigationViewModelFactory
import app.main.MainViewModel
import app.menu.Row
import app.ui.TextRowAdapter
import app.sports.SportsEventViewModel
import com.welbera.dataprovider.models.ChannelResult
import ui.sports.SportsAdapter

/**
 * The sports schedule in the main screen's content pane, beside the sports menu's event categories
 * (`app.menu2.MenuFragment`): the dates of the chosen category, the events of the chosen date, and the channels
 * that show the focused event; a click on one of them plays it in the preview.
 */
class SportsFragment(private val factory: NavigationViewModelFactory) : Fragment() {

    private val viewModel: SportsEventViewModel by viewModels { factory }

    /** The main screen's view model: the category chosen in the sports menu, and the preview's player. */
    private val mainViewModel: MainViewModel by viewModels({ requireParentFragment() }) { factory }

    private val events = SportsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_sports, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A date row's rowId is the day number that showDay looks up.
        val dates = TextRowAdapter<Row>({ it.title }) { showDay(it.rowId) }
        val channels = TextRowAdapter<ChannelResult>({ it.name }) { mainViewModel.play(it) }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_dates).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = dates
        }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_events).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = events
        }
        ViewCompat.requireViewById<RecyclerView>(view, R.id.rv_channels).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = channels
        }
        // trySend does not suspend; if the actor cannot take the event, the event is dropped.
        events.onEventFocused = { _, event -> viewModel.actor.trySend(event) }
        viewModel.dates.observe(viewLifecycleOwner) { dates.items = it }
        // A new schedule opens on its first date (date rows are numbered from 1).
        viewModel.eventsByDay.observe(viewLifecycleOwner) { showDay(1) }
        // Only the pair's second part, the channel list, is shown.
        viewModel.eventChannels.observe(viewLifecycleOwner) { channels.items = it.second }
        // Until the sports menu reports a category, the schedule of every sport (category 0) is shown.
        mainViewModel.selectedMenuId.observe(viewLifecycleOwner) { viewModel.updateActor.trySend(it) }
        // observe already delivers an existing value, so 0 is sent only when there is none,
        // avoiding a second request.
        if (mainViewModel.selectedMenuId.value == null) viewModel.updateActor.trySend(0)
    }

    private fun showDay(day: Int) {
        // With no schedule or no such day the list becomes empty, which clears the shown events.
        events.submitList(viewModel.eventsByDay.value?.get(day).orEmpty())
    }
}
