package app.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apkukrebrands.ltqdeluxe.venextv.R
import coil.load

/** A row of an icon and a title (a favourite, a movie); a click and a long click hand the row's item on. */
class IconTitleViewHolder private constructor(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * The !! makes a layout without these views fail when the row is created, not later at bind.
     */
    private val icon: ImageView = view.findViewById(R.id.img_icon)!!
    private val title: TextView = view.findViewById(R.id.txt_title)!!

    fun <T> bind(item: T, title: String?, icon: String?, onClick: ((T) -> Unit)?, onLongClick: ((T) -> Unit)?) {
        this.title.text = title
        this.icon.load(icon)
        // Listeners are set on every bind, so a recycled row hands on its new item, not the old
        // one.
        itemView.setOnClickListener { onClick?.invoke(item) }
        itemView.setOnLongClickListener {
            onLongClick?.invoke(item)
            // Returning true consumes the long click even without a callback, so no plain click
            // follows it.
            true
        }
    }

    companion object {
        fun create(parent: ViewGroup) =
            IconTitleViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.icon_title_item, parent, false))
    }
}
