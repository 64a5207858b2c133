package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R

/** A list of one-line rows (a schedule's dates, an event's channels, categories); a click hands the row's item on. */
class TextRowAdapter<T>(
    private val titleOf: (T) -> String?,
    private val onClick: (T) -> Unit,
) : RecyclerView.Adapter<TextRowAdapter.RowViewHolder>() {
    var items: List<T> = emptyList()
        set(value) {
            // Every assignment rebinds all rows, even if the same list is set again.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.text_row, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val item = items[position]
        holder.title.text = titleOf(item)
        // The listener captures the item at bind time, so a recycled holder clicks its current
        // item.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class RowViewHolder(val title: TextView) : RecyclerView.ViewHolder(title)
}
