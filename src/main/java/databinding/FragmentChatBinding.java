package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import apkukrebrands.ltqdeluxe.venextv.R;

/** Binding of fragment_chat: the message list, the input and the send button. */
public final class FragmentChatBinding implements ViewBinding {
    public final LinearLayout root;
    public final RecyclerView messageList;
    public final EditText messageInput;
    public final View sendButton;

    /**
     * Private: instances come only from bind.
     */
    private FragmentChatBinding(LinearLayout root, RecyclerView messageList, EditText messageInput, View sendButton) {
        this.root = root;
        this.messageList = messageList;
        this.messageInput = messageInput;
        this.sendButton = sendButton;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentChatBinding bind(View view) {
        // The root must be a LinearLayout or the cast throws. sendButton is typed as any View, and
        // an id the layout lacks leaves its field null.
        return new FragmentChatBinding((LinearLayout) view, view.findViewById(R.id.message_list),
                view.findViewById(R.id.message_input), view.findViewById(R.id.send_button));
    }
}
