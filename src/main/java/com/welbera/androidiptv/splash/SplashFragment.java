/*
 * Splash screen that plays an optional intro video from the user config, or goes straight to the
 * auth screen when there is none. onAttach builds the factory for SettingsViewModel, and the view
 * model is created lazily in this fragment's own store. onViewCreated observes the user config
 * LiveData, and each non-null config calls playVideo. Video completion and errors are passed to
 * listeners that receive this fragment.
 */
package com.welbera.androidiptv.splash;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.activity.e;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import apkukrebrands.ltqdeluxe.venextv.R;

import base.BaseFragment;

import com.google.common.collect.ImmutableMap;
import com.welbera.androidiptv.utils.FragmentViewBindingDelegate;
import com.welbera.dataprovider.models.UserConfig;

import databinding.FragmentSplashBinding;

import app.di.AppComponent;
import app.di.ServiceFactory;
import di.ViewModelFactory;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ui.playback.CallbackObserver;
import ui.playback.SettingsViewModel;
import ui.playback.SplashCompletionListener;
import ui.playback.SplashErrorListener;

import app.util.AppPreferences;
import app.util.ContextInflater;
import app.util.DrawableUtilsKt;

public final class SplashFragment extends BaseFragment {
    @NotNull
    public final ViewModelLazy viewModel$delegate;
    /**
     * View binding read with bindingProperties[0]; it binds the fragment's view through
     * FragmentSplashBindingFactory.
     */
    @NotNull
    public final FragmentViewBindingDelegate binding$delegate;
    /**
     * Holds the single descriptor for getBinding, passed to the binding delegate on each read.
     */
    public static final KProperty[] bindingProperties = {e.g(SplashFragment.class,
            "getBinding()Lcom/welbera/androidiptv/databinding/FragmentSplashBinding;")};
    {
        // Reads the factory lazily, because onAttach assigns it only after this initializer has
        // run.
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return SplashFragment.this.getViewModelFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is this fragment itself; NONE skips synchronization, so this lazy must only be
        // read from one thread.
        Lazy owner = LazyKt.lazy(kotlin.LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(fragmentProvider));
        viewModel$delegate = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreGetter(owner),
                new CreationExtrasGetter(owner), factoryProducer);
        binding$delegate = DrawableUtilsKt.fragmentViewBinding(this, FragmentSplashBindingFactory.INSTANCE);
    }

    @Override
    @NotNull
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching, because the fragment manager adds the returned root to the
        // container; this binding only supplies the root, and later view access goes through
        // binding$delegate.
        FrameLayout root = FragmentSplashBinding.bind(inflater.inflate(R.layout.fragment_splash,
                container, false)).root;
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        MutableLiveData userConfigLive = ((SettingsViewModel) viewModel$delegate.getValue()).settings.userConfigLive;
        Intrinsics.checkNotNullParameter(userConfigLive, "<this>");
        FlowLiveDataConversions.asFlow(userConfigLive);

        // Ignores null configs; each non-null config, including a later replacement, calls
        // playVideo again.
        final class UserConfigObserver extends Lambda implements Function1 {
            UserConfigObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                UserConfig it = (UserConfig) o;
                if (it != null) {
                    SplashFragment fragment = SplashFragment.this;
                    KProperty[] properties = SplashFragment.bindingProperties;
                    fragment.playVideo(it);
                }
                return Unit.INSTANCE;
            }
        }
        // A config that is already present is delivered too, once the view lifecycle starts.
        ((SettingsViewModel) viewModel$delegate.getValue()).settings.userConfigLive.observe(getViewLifecycleOwner(), new CallbackObserver(0, new UserConfigObserver()));
    }

    public final void playVideo(UserConfig userConfig) {
        // A config without an intro video moves straight to the auth fragment.
        if (userConfig.getIntroVideo() == null) {
            NavController navController = NavHostFragment.findNavController(this);
            navController.navigate(R.id.action_splashFragment_to_authFragment, null);
        } else {
            // Reading the binding through the delegate needs the fragment's view, which holds here
            // because calls come from the view-lifecycle observer.
            FragmentSplashBinding binding = (FragmentSplashBinding) binding$delegate.getValue(this, bindingProperties[0]);
            VideoView videoView = binding.videoView;
            videoView.setVideoURI(Uri.parse(userConfig.getIntroVideo()));
            videoView.start();
            // Completion and error handling go to listeners that receive this fragment; the error
            // listener also gets the VideoView.
            videoView.setOnCompletionListener(new SplashCompletionListener(this));
            videoView.setOnErrorListener(new SplashErrorListener(videoView, this));
        }
    }

    @Override
    public final void onAttach(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Builds the view model factory from the splash component: the component's start entry,
        // and SettingsViewModel mapped to a ServiceFactory over the playlist provider.
        AppComponent component = ContextInflater.fromFragment(this).splashComponent().component;
        Provider<AppPreferences> playlistProvider = component.playlistProvider;
        ServiceFactory serviceFactory = new ServiceFactory(playlistProvider, 10);
        viewModelFactory = new ViewModelFactory(ImmutableMap.of(component.startViewModelFactory, component.viewModelFactory, SettingsViewModel.class, serviceFactory));
    }

}
