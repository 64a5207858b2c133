package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import apkukrebrands.ltqdeluxe.venextv.R;

/** View binding of layout fragment_login. */
public final class FragmentLoginBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final EditText username;
    public final EditText password;
    public final Button loginButton;

    /**
     * Private: instances come only from bind.
     */
    private FragmentLoginBinding(ConstraintLayout root, EditText username, EditText password, Button loginButton) {
        this.root = root;
        this.username = username;
        this.password = password;
        this.loginButton = loginButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    public static FragmentLoginBinding bind(View view) {
        // The root must be a ConstraintLayout or the cast throws. A missing child id leaves that
        // field null.
        return new FragmentLoginBinding((ConstraintLayout) view, view.findViewById(R.id.username),
                view.findViewById(R.id.password), view.findViewById(R.id.login_button));
    }
}
