package x7

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import app.menu.Row

/**
 * The home screen's rows: a title and a horizontal list per section. Each row's items live in a
 * SectionAdapter kept by section id, made when the row list is submitted, so a section without a
 * row gets no adapter. Clicks of every row reach onItemClick / onItemLongClick.
 */
class HomeAdapter : ListAdapter<Row, HomeAdapter.RowHolder>(RowDiff) {
    var onItemClick: ((Int, Any) -> Unit)? = null
    var onItemLongClick: ((Int, Any) -> Unit)? = null

    /**
     * Entries are only added, never removed. A row id keeps its first adapter, with the first
     * height it was given, for the life of this adapter.
     */
    private val sectionAdapters = HashMap<Int, SectionAdapter>()

    class RowHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.txt_row_title)!!
        val content: RecyclerView = view.findViewById(R.id.row_content)!!
    }

    /** The adapter of the row of this section id, or null when the section has no row. */
    fun getSectionAdapter(sectionId: Int): SectionAdapter? = sectionAdapters[sectionId]

    /**
     * Rows must come through this overload, so their section adapter exists before any row is
     * bound.
     */
    override fun submitList(list: List<Row>?) {
        list?.forEach { row ->
            sectionAdapters.getOrPut(row.rowId) {
                SectionAdapter(row.height).also { adapter ->
                    adapter.onItemClick = { position, item -> onItemClick?.invoke(position, item) }
                    adapter.onItemLongClick = { position, item -> onItemLongClick?.invoke(position, item) }
                }
            }
        }
        // Adapters are made before the diff runs, so a new row already finds its adapter when it
        // binds.
        super.submitList(list)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.home_row, parent, false)
        val holder = RowHolder(view)
        holder.content.layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
        return holder
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        val row = getItem(position)
        holder.title.text = row.title
        // A row whose id was never submitted gets a null adapter and shows no items.
        holder.content.adapter = sectionAdapters[row.rowId]
    }

    private object RowDiff : DiffUtil.ItemCallback<Row>() {
        /**
         * Rows match by id. A changed title or height with the same id is only a content change.
         */
        override fun areItemsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem.rowId == newItem.rowId
        override fun areContentsTheSame(oldItem: Row, newItem: Row): Boolean = oldItem == newItem
    }
}
