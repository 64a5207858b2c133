package ui.sports

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import app.util.AppLog
import com.welbera.dataprovider.models.SportsEvent

/**
 * The events of one day of the sports schedule: each row shows the event's start time and the channel that shows
 * it. A row that gains focus is reported with its position, so the screen can list every channel of the event.
 */
class SportsAdapter : ListAdapter<SportsEvent, SportsAdapter.SportsViewHolder>(SAME_EVENT) {

    /**
     * JvmField makes the listener a plain field for Java callers.
     */
    @JvmField
    var onEventFocused: ((Int, SportsEvent) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SportsViewHolder {
        return SportsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.text_row, parent, false) as TextView)
    }

    override fun onBindViewHolder(holder: SportsViewHolder, position: Int) {
        val event = getItem(position)
        // A missing start time leaves the time part empty, so the row starts with the two spaces.
        val time = event.startTime?.let { AppLog.formatDate(it.time, "HH:mm") } ?: ""
        holder.title.text = "$time  ${event.channel?.name ?: ""}"
        // The listener is replaced on every bind. The position is read when focus arrives, not at
        // bind time, so it follows later moves; it is NO_POSITION (-1) if the row is leaving the
        // list.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onEventFocused?.invoke(holder.bindingAdapterPosition, event)
        }
    }

    class SportsViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)

    private companion object {
        /**
         * Both checks compare identity, so an equal but newly built event still counts as a new
         * item and redraws.
         */
        val SAME_EVENT = object : DiffUtil.ItemCallback<SportsEvent>() {
            override fun areItemsTheSame(oldItem: SportsEvent, newItem: SportsEvent) = oldItem === newItem
            override fun areContentsTheSame(oldItem: SportsEvent, newItem: SportsEvent) = oldItem === newItem
        }
    }
}
