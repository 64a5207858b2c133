/*
 * The login screen: it inflates the login layout, observes the user state of a SettingsViewModel,
 * and wires the login button to a listener. login runs one request per call and passes the result
 * to a LoginObserver. onAttach must come first, since it assigns the view model factory that the
 * lazy view model reads the first time onViewCreated or login needs it. The view model is scoped
 * to this fragment through a chain of providers that share one owner lazy. loginAction and the
 * retry dialog actions lead back into login with the same credentials.
 */
package com.welbera.androidiptv.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.e;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.CoroutineLiveData;
import androidx.lifecycle.ViewModelLazy;

import base.BaseFragment;

import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;

import kotlinx.coroutines.Dispatchers;

import databinding.FragmentLoginBinding;

import app.di.AppComponent;
import app.di.NavigationViewModelFactory;

import com.google.common.collect.ImmutableMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import listeners.LoginClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import settings.LoginBlock;
import settings.LoginObserver;
import app.settings.ServiceFactory;
import app.settings.SettingsViewModel;
import settings.ViewStateObserver;

import app.util.ContextInflater;
import app.util.DrawableUtilsKt;

public final class LoginFragment extends BaseFragment {

    /**
     * A shared callback that does nothing when invoked, for places where a dialog callback is
     * required but no action is wanted.
     */
    @NotNull
    public final NoOpDialogAction dismissAction;
    /**
     * The retry dialog actions call this with their stored credentials, which reruns login.
     */
    @NotNull
    public final LoginCallback loginAction;

    /**
     * The single property handle that getBinding passes to the binding delegate; index 0 is its
     * only entry.
     */
    public static final KProperty[] bindingProperties = {
            e.g(LoginFragment.class,
                    "getBinding()Lcom/welbera/androidiptv/databinding/FragmentLoginBinding;")
    };

    /**
     * The delegate builds the FragmentLoginBinding through BindingFactory, which means
     * FragmentLoginBinding.bind on a view.
     */
    @NotNull
    public final FragmentViewBindingDelegate binding = DrawableUtilsKt.fragmentViewBinding(this, BindingFactory.INSTANCE);

    @NotNull
    public final ViewModelLazy viewModel;

    public LoginFragment() {
        // Reads the factory only when asked, because viewModelFactory is assigned in onAttach,
        // after this constructor has run.
        final class DefaultViewModelFactoryProvider extends Lambda implements Function0 {
            public DefaultViewModelFactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return LoginFragment.this.getViewModelFactory();
            }
        }
        DefaultViewModelFactoryProvider factoryProducer = new DefaultViewModelFactoryProvider();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE gives an unsynchronized lazy, so the owner must be resolved from one thread only,
        // which is the main thread in practice.
        Lazy ownerLazy = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        // Nothing is created here: the view model is built on the first getValue, from this
        // fragment's store and extras, using the factory the producer returns at that moment.
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreProvider(ownerLazy),
                new CreationExtrasProvider(ownerLazy),
                factoryProducer
        );
        dismissAction = NoOpDialogAction.INSTANCE;
        loginAction = new LoginCallback(LoginFragment.this);
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without attaching it to the container, since the fragment
        // framework adds the returned root view itself.
        FragmentLoginBinding viewBinding = FragmentLoginBinding.bind(inflater.inflate(apkukrebrands.ltqdeluxe.venextv.R.layout.fragment_login, null, false));

        ConstraintLayout root = viewBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        // After this check, the user state is observed with the view lifecycle, so updates stop
        // when the view is destroyed.
        Intrinsics.checkNotNullParameter(view, "view");
        ((SettingsViewModel) this.viewModel.getValue()).liveUser.observe(getViewLifecycleOwner(), new ViewStateObserver(0, this));

        FragmentLoginBinding binding = getBinding();
        binding.loginButton.setOnClickListener(new LoginClickListener(1, binding, this));
    }

    /**
     * Each call builds a new LoginBlock and a new CoroutineLiveData, so two quick calls run two
     * separate requests, each with its own LoginObserver.
     */
    public final void login(String username, String password) {
        SettingsViewModel vm = (SettingsViewModel) viewModel.getValue();
        // getClass() here only forces a NullPointerException if the view model were null.
        vm.getClass();

        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");

        LoginBlock block = new LoginBlock(vm, username, password, null);
        CoroutineContext context = Dispatchers.getMain().plus(vm.handler);
        Intrinsics.checkNotNullParameter(context, "context");
        // 5000L is the timeout in milliseconds: once the view lifecycle stops being active, the
        // block is cancelled only if no active observer returns within 5 s.
        CoroutineLiveData<Object> result = new CoroutineLiveData<>(context, 5000L, block);
        result.observe(
                getViewLifecycleOwner(),
                new LoginObserver(LoginFragment.this, username, password)
        );
    }

    @Override
    public final void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);

        AppComponent appComponent = ContextInflater.getComponentHolder(this).getComponent().appComponent;
        // The map has two entries: startViewModelFactory maps to viewModelFactory, and
        // SettingsViewModel.class maps to a ServiceFactory built from three providers.
        // ImmutableMap.of throws if the keys are equal or if any key or value is null.
        viewModelFactory = new NavigationViewModelFactory(ImmutableMap.of(
                appComponent.startViewModelFactory,
                appComponent.viewModelFactory,
                SettingsViewModel.class,
                new ServiceFactory(
                    appComponent.apiConfigProvider,
                    appComponent.playlistProvider,
                    appComponent.exceptionHandlerProvider,
                    0
                )
        ));
    }

    /**
     * Reads the binding from the delegate, using bindingProperties[0] as the property key.
     */
    public final FragmentLoginBinding getBinding() {
        return (FragmentLoginBinding) binding.getValue(this, bindingProperties[0]);
    }

}
