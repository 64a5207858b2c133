package com.welbera.androidiptv.auth

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import apkukrebrands.ltqdeluxe.venextv.R
import app.common.AuthStatus
import app.di.NavigationViewModelFactory
import app.repository.continuations.authorize
import app.util.ContextInflater
import auth.AuthStateHandler
import auth.AuthViewModel
import base.BaseFragment
import com.google.common.collect.ImmutableMap
import javax.inject.Provider
import kotlin.reflect.KProperty
import kotlinx.coroutines.launch
import state.AuthState

/**
 * Checks the stored session (the profile call) and routes: the main screen, the login screen, or
 * a dialog for an invalid, expired, restricted account or a server error.
 */
class AuthFragment : BaseFragment() {

    @JvmField
    val onRetryClick: () -> Unit = { authorize() }

    @JvmField
    val onLoginClick: () -> Unit = { findNavController().navigate(R.id.action_authFragment_to_loginFragment) }

    private val viewModel: AuthViewModel by viewModels { viewModelFactory }

    private val authState = MutableLiveData<AuthState>()

    /**
     * The factory is built here, before the lazy viewModel is first read in authorize(); reading
     * viewModel before onAttach would find no factory.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = ContextInflater.getComponentHolder(this).getComponent().appComponent
        viewModelFactory = NavigationViewModelFactory(ImmutableMap.of(AuthViewModel::class.java,
            Provider { AuthViewModel(component.apiConfigProvider.get(), component.playlistProvider.get()) }))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_auth, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val handler = AuthStateHandler(this)
        authState.observe(viewLifecycleOwner) { handler.invoke(it) }
        authorize()
    }

    /**
     * Runs on every view creation and from onRetryClick. Each call starts a new check in the
     * view's scope, and that check is cancelled if the view is destroyed before it ends.
     */
    fun authorize() {
        viewLifecycleOwner.lifecycleScope.launch {
            // This when is used as a value, so it must cover every AuthStatus. A new status will
            // not compile until it is given a state here.
            authState.value = when (viewModel.repository.authorize()) {
                is AuthStatus.Active -> AuthState.Success
                // With no stored token the user goes to the login screen, not to an error dialog.
                AuthStatus.NoToken -> AuthState.LoginRequired
                is AuthStatus.Expired -> AuthState.Expired
                is AuthStatus.Blocked -> AuthState.Restricted
                // An unknown status counts as invalid credentials, not as a server error.
                AuthStatus.Unknown -> AuthState.InvalidCredentials
                AuthStatus.Error -> AuthState.ServerError
            }
        }
    }

    companion object {
        @JvmField
        val bindingProperties: Array<KProperty<*>> = emptyArray()
    }
}
