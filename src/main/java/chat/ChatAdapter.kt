package chat

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.welbera.dataprovider.models.Message
import diff.DiffCallback

/** The chat's message list: one text row per message; a click hands the message to onMessageClick. */
class ChatAdapter : ListAdapter<Message, ChatAdapter.MessageViewHolder>(DiffCallback<Message>()) {
    var onMessageClick: ((Message) -> Unit)? = null

    class MessageViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageViewHolder =
        MessageViewHolder(TextView(parent.context).apply { isFocusable = true })

    override fun onBindViewHolder(holder: MessageViewHolder, position: Int) {
        val message = getItem(position)
        holder.text.text = message.message
        // The listener captures this position's message, so a recycled row clicks its new message.
        // onMessageClick is read at click time, so a handler set later still works.
        holder.text.setOnClickListener { onMessageClick?.invoke(message) }
    }
}
