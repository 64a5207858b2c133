/*
 * Shows a chat screen that binds a message list, a text input and a send button to ChatViewModel.
 * Messages flow from the view model's LiveData into the adapter, and tapping a message opens a
 * dialog showing it. A send suspends on the view model; on success it clears the input and hides
 * the keyboard. Each view creation and each epgUpdates event triggers a reload.
 */
package chat

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.di.NavigationViewModelFactory
import app.main.MainViewModel
import app.util.fragmentViewBinding
import base.BaseFragment
import base.MessageDialog
import databinding.FragmentChatBinding

class ChatFragment(
    factory: NavigationViewModelFactory,
    val adapter: ChatAdapter
) : BaseFragment() {

    private val chatViewModel: ChatViewModel by viewModels { factory }
    /**
     * Scoped to the parent fragment, so this instance is shared with anything else using that
     * parent as owner, not tied to this fragment.
     */
    private val readStatusViewModel: MainViewModel by viewModels(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { factory }
    )
    private val binding by fragmentViewBinding(FragmentChatBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentChatBinding.bind(inflater.inflate(apkukrebrands.ltqdeluxe.venextv.R.layout.fragment_chat, container, false))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Read once into a local so every listener and observer below captures the same binding.
        val chatBinding = binding
        adapter.onMessageClick = {
            MessageDialog().apply {
                message = it
            }.show(childFragmentManager, null)
        }
        chatBinding.messageList.adapter = adapter
        // The button and the keyboard's editor action both send the current text; the editor
        // listener returns true to mark the action as handled.
        chatBinding.sendButton.setOnClickListener { sendMessage(chatBinding.messageInput.text.toString()) }
        chatBinding.messageInput.setOnEditorActionListener { _, _, _ ->
            sendMessage(chatBinding.messageInput.text.toString())
            return@setOnEditorActionListener true
        }
        // Observed with viewLifecycleOwner so updates stop once the view is destroyed; the
        // callback is told whether the adapter was empty before this list.
        chatViewModel.messages.observe(viewLifecycleOwner) { messages ->
            this.adapter.submitList(messages, MessagesDiffCallback(this.adapter.currentList.isEmpty(), messages, chatBinding, this))
        }
        readStatusViewModel.epgUpdates.observe(viewLifecycleOwner) {
            chatViewModel.loadMessages()
        }
        // Initial load; later reloads come from epgUpdates and from successful sends in the view
        // model.
        chatViewModel.loadMessages()
    }

    private fun sendMessage(message: String) {
        // Whitespace-only input such as "   " counts as blank, so it only shows a toast and is
        // never sent.
        when (message.isBlank()) {
            true -> {
                Toast.makeText(requireContext(), "Message can't be empty", Toast.LENGTH_LONG).show()
            }
            else -> {
                // The send runs in the view's lifecycleScope, so leaving the screen cancels
                // a pending send and no result toast appears.
                viewLifecycleOwner.lifecycleScope.launchWhenCreated {
                    val chatBinding = binding
                    if (chatViewModel.sendMessage(message)) {
                        Toast.makeText(requireContext(), "Message Sent Successfully", Toast.LENGTH_LONG).show()
                        chatBinding.messageInput.setText("")
                        // Hide the soft keyboard after a successful send
                        val inputMethodManager =
                            requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.hideSoftInputFromWindow(requireView().windowToken,
                            InputMethodManager.HIDE_NOT_ALWAYS)
                    } else {
                        Toast.makeText(requireContext(), "Message couldn't be sent", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }
}
