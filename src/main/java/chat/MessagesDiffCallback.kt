package chat

import com.welbera.dataprovider.models.Message
import databinding.FragmentChatBinding

/** Runs once a new message list is shown: the list scrolls to its newest (last) message. */
class MessagesDiffCallback(
    val wasEmpty: Boolean,
    val messages: List<Message>?,
    val binding: FragmentChatBinding,
    val fragment: ChatFragment,
) : Runnable {
    override fun run() {
        val count = messages?.size ?: 0
        // Skipped for an empty list, or once the fragment's view is gone, since the list belongs
        // to that view.
        if (count > 0 && fragment.view != null) binding.messageList.scrollToPosition(count - 1)
    }
}
