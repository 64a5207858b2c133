/*
 * Turns each AuthState it receives into a screen change or a dialog for the auth fragment. Success
 * navigates to the TV or the mobile main screen, and a login-required state navigates to the login
 * screen. Invalid credentials, expiry, server or network errors and restriction each show a dialog
 * through ContextInflater.showDialog with a title, a message and the fragment's retry and login
 * callbacks. Any other state, including null, does nothing.
 */
package auth;

import com.welbera.androidiptv.auth.AuthFragment;

import apkukrebrands.ltqdeluxe.venextv.R;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import app.util.ContextInflater;

import state.AuthState;

public final class AuthStateHandler extends Lambda implements Function1 {
    public final AuthFragment fragment;

    /**
     * super(1) sets the lambda's arity to one argument, matching the single parameter of invoke.
     */
    public AuthStateHandler(AuthFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The cast throws ClassCastException for a non-AuthState value; null passes the cast and
        // then matches no branch.
        AuthState it = (AuthState) obj;
        if (it instanceof AuthState.Success) {
            // Picks between the TV and mobile navigation actions, so the same success state lands
            // on a different main screen per device type.
            if (ContextInflater.isTv(this.fragment)) {
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_authFragment_to_mainFragmentTV, null);
            } else {
                androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_authFragment_to_mainFragmentMobile, null);
            }
        } else if (it instanceof AuthState.LoginRequired) {
            androidx.navigation.fragment.NavHostFragment.findNavController(this.fragment).navigate(R.id.action_authFragment_to_loginFragment, null);
        } else if (it instanceof AuthState.InvalidCredentials) {
            AuthFragment fragment = this.fragment;
            // The callbacks are read from the fragment on every invoke, so the dialog gets
            // whatever the fragment holds at that moment.
            Function0<Unit> retry = fragment.onRetryClick;
            Function0<Unit> login = fragment.onLoginClick;
            // Throws before any dialog is built if either callback is null.
            Intrinsics.checkNotNullParameter(retry, "retry");
            Intrinsics.checkNotNullParameter(login, "login");
            ContextInflater.showDialog(fragment, "Invalid Login", "You entered incorrect login details. Please try with correct details", retry, login);
        } else if (it instanceof AuthState.Expired) {
            AuthFragment fragment = this.fragment;
            Function0<Unit> retry = fragment.onRetryClick;
            Function0<Unit> login = fragment.onLoginClick;
            Intrinsics.checkNotNullParameter(retry, "retry");
            Intrinsics.checkNotNullParameter(login, "login");
            ContextInflater.showDialog(fragment, "Account Expired", "Your account is expired. Please renew your subscription or try again", retry, login);
        } else if ((it instanceof AuthState.ServerError) || Intrinsics.areEqual(it, AuthState.NetworkError.INSTANCE)) {
            AuthFragment fragment = this.fragment;
            Function0<Unit> retry = fragment.onRetryClick;
            Function0<Unit> login = fragment.onLoginClick;
            Intrinsics.checkNotNullParameter(retry, "retry");
            Intrinsics.checkNotNullParameter(login, "login");
            ContextInflater.showDialog(fragment, "Server Error", "We couldn't reach server at the moment. Please try again later", retry, login);
        } else if (it instanceof AuthState.Restricted) {
            AuthFragment fragment = this.fragment;
            Function0<Unit> retry = fragment.onRetryClick;
            Function0<Unit> login = fragment.onLoginClick;
            Intrinsics.checkNotNullParameter(retry, "retry");
            Intrinsics.checkNotNullParameter(login, "login");
            ContextInflater.showDialog(fragment, "Restricted Access", "You are restricted from using the app. Please contact your service provider", retry, login);
        }
        // Function1 must return a value, so Unit is returned whichever branch ran.
        return Unit.INSTANCE;
    }
}
