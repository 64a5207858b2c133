package listeners;

import android.view.View;

import com.welbera.androidiptv.login.LoginFragment;

import app.settings.SettingsViewModel;
import core.AesCipher;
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
        // The login request decrypts the credentials, so they travel encrypted from the form on.
        AesCipher aes = ((SettingsViewModel) fragment.viewModel.getValue()).repository.aes;
        try {
            // onClick can throw no checked exception, so an encryption failure is rethrown
            // unchecked. It crashes instead of reaching the login error dialogs.
            fragment.login(aes.encrypt(binding.username.getText().toString()), aes.encrypt(binding.password.getText().toString()));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
