package adapters

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.load
import java.io.File

/** The preview pages of a theme: one full-size image per preview file. */
class ThemeAdapter : ListAdapter<File, ThemeAdapter.PreviewHolder>(PreviewDiff) {

    class PreviewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PreviewHolder {
        val image = ImageView(parent.context).apply {
            // Both dimensions match the parent, so each preview fills the list's whole page.
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return PreviewHolder(image)
    }

    override fun onBindViewHolder(holder: PreviewHolder, position: Int) {
        holder.image.load(getItem(position))
    }

    private object PreviewDiff : DiffUtil.ItemCallback<File>() {
        override fun areItemsTheSame(oldItem: File, newItem: File) = oldItem == newItem
        /**
         * A file rewritten at the same path stays the same item but gets a new modification time,
         * so its page is rebound and the image reloaded.
         */
        override fun areContentsTheSame(oldItem: File, newItem: File) = oldItem.lastModified() == newItem.lastModified()
    }
}
