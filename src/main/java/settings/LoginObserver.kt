package settings

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import apkukrebrands.ltqdeluxe.venextv.R
import app.data.dao.AuthResult
import app.util.ContextInflater
import com.welbera.androidiptv.login.BlockedDialogAction
import com.welbera.androidiptv.login.ExpiryDialogAction
import com.welbera.androidiptv.login.InvalidDialogAction
import com.welbera.androidiptv.login.LoginFragment
import com.welbera.androidiptv.login.ServerErrorDialogAction

/**
 * The login result: an active account (or a login without a user status) opens the main screen;
 * a blocked, expired or rejected account or a failed request shows its dialog, whose Retry sends
 * the same credentials again.
 */
class LoginObserver(
    val fragment: LoginFragment,
    val username: String,
    val password: String,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // There is no else branch: any other value, including null, neither navigates nor shows a
        // dialog.
        when (value) {
            is AuthResult.Active, is AuthResult.Success ->
                fragment.findNavController().navigate(
                    if (ContextInflater.isTv(fragment)) R.id.action_loginFragment_to_mainFragment
                    else R.id.action_loginFragment_to_mainFragmentMobile
                )
            is AuthResult.Blocked ->
                fragment.showBlockedDialog(BlockedDialogAction(fragment, username, password), fragment.dismissAction)
            is AuthResult.Expired ->
                fragment.showExpiryDialog(ExpiryDialogAction(fragment, username, password), fragment.dismissAction)
            is AuthResult.Unauthorized ->
                fragment.showInvalidDialog(InvalidDialogAction(fragment, username, password), fragment.dismissAction)
            is AuthResult.Error ->
                fragment.showServerErrorDialog(ServerErrorDialogAction(fragment, username, password), fragment.dismissAction)
        }
    }
}

/**
 * Every Retry action is built from the same username and password, so a retry repeats the attempt
 * unchanged.
 */
fun Fragment.showBlockedDialog(retry: (DialogInterface) -> Any?, dismiss: (DialogInterface) -> Any?) =
    showLoginDialog("Restricted Access", "You are restricted from using the app. Please contact your service provider", retry, dismiss)

fun Fragment.showExpiryDialog(retry: (DialogInterface) -> Any?, dismiss: (DialogInterface) -> Any?) =
    showLoginDialog("Account Expired", "Your account is expired. Please renew your subscription or try again", retry, dismiss)

fun Fragment.showInvalidDialog(retry: (DialogInterface) -> Any?, dismiss: (DialogInterface) -> Any?) =
    showLoginDialog("Invalid Login", "You entered incorrect login details. Please try with correct details", retry, dismiss)

fun Fragment.showServerErrorDialog(retry: (DialogInterface) -> Any?, dismiss: (DialogInterface) -> Any?) =
    showLoginDialog("Server Error", "We couldn't reach server at the moment. Please try again later", retry, dismiss)

/**
 * The four public helpers differ only in title and message; the buttons and their wiring live
 * here.
 */
private fun Fragment.showLoginDialog(
    title: String,
    message: String,
    retry: (DialogInterface) -> Any?,
    dismiss: (DialogInterface) -> Any?,
) {
    // requireContext throws if the fragment is detached when the result arrives. The button
    // lambdas ignore what retry and dismiss return.
    AlertDialog.Builder(requireContext())
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton("Retry") { dialog, _ -> retry(dialog) }
        .setNegativeButton("Cancel") { dialog, _ -> dismiss(dialog) }
        .show()
}
