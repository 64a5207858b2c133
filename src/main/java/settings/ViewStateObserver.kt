package settings

import androidx.lifecycle.Observer
import com.welbera.androidiptv.login.LoginFragment
import com.welbera.dataprovider.models.User

/** The stored settings on the login screen: a stored user's name is put into the username field. */
class ViewStateObserver(val id: Int, val fragment: LoginFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Values that are not a User are ignored.
        val user = value as? User ?: return
        val field = fragment.getBinding().username
        // The field is filled only while empty, so text the user typed is never overwritten; a
        // user with no name leaves it as is.
        if (field.text.isNullOrEmpty() && user.username != null) field.setText(user.username)
    }
}
