package listeners;

import android.view.View;

import com.welbera.androidiptv.login.LoginFragment;

import databinding.FragmentLoginBinding;

/** The login button: logs in with the username and password typed into the form. */
public final class LoginClickListener implements View.OnClickListener {
    public final int id;
    public final FragmentLoginBinding binding;
    public final LoginFragment fragment;

    public LoginClickListener(int id, FragmentLoginBinding binding, LoginFragment fragment) {
        this.id = id;
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.login(binding.username.getText().toString(), binding.password.getText().toString());
    }
}
