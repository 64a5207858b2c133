package x7

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import coil.load
import com.welbera.dataprovider.models.ChannelResult
import com.welbera.dataprovider.models.History
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.SectionItem
import com.welbera.dataprovider.models.SeriesResult

/**
 * The items of one home row (section items, movies, series, channels or history entries), paged.
 * Focus or a click hands the item to onItemClick, a long click to onItemLongClick.
 */
class SectionAdapter(private val itemHeight: Int) : PagingDataAdapter<Any, SectionAdapter.ItemHolder>(ItemDiff) {
    var onItemClick: ((Int, Any) -> Unit)? = null
    var onItemLongClick: ((Int, Any) -> Unit)? = null

    class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.img_poster)!!
        val title: TextView = view.findViewById(R.id.txt_title)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.section_item, parent, false)
        // The width follows the height in a 2:3 ratio with integer division. For example, a height
        // of 300 gives a width of 200, and 100 gives 66.
        view.layoutParams.height = itemHeight
        view.layoutParams.width = itemHeight * 2 / 3
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: ItemHolder, position: Int) {
        // A placeholder not loaded yet is null; nothing is bound for it.
        val item = getItem(position) ?: return
        val (title, image) = when (item) {
            is SectionItem -> item.name to item.image
            is MovieResult -> item.title() to item.cover()
            is SeriesResult -> item.title() to item.cover
            is ChannelResult -> item.name to item.icon
            is History -> item.title to item.cover
            else -> item.toString() to null
        }
        holder.title.text = title
        holder.image.load(image)
        holder.itemView.setOnClickListener {
            onItemClick?.invoke(holder.bindingAdapterPosition, item)
        }
        // Focus reports through onItemClick as well, so moving focus onto an item has the same
        // effect as clicking it.
        holder.itemView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) onItemClick?.invoke(holder.bindingAdapterPosition, item)
        }
        holder.itemView.setOnLongClickListener {
            onItemLongClick?.invoke(holder.bindingAdapterPosition, item)
            // Returning true consumes the long click, so no click follows it.
            true
        }
    }

    private object ItemDiff : DiffUtil.ItemCallback<Any>() {
        /**
         * Items are matched by equals, so the item types need value equality to keep rows stable.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem

        /**
         * Equals on Any is intended here; the suppression silences lint's warning about it.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean = oldItem == newItem
    }
}
