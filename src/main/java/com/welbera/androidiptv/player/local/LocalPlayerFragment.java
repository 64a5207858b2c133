/*
 * Plays local media. The constructor builds the navigation-arguments holder and a
 * LocalPlayerViewModel holder from small function objects, and the view model factory is read from
 * the base class only when it is needed. onAttach fills that factory and the preferences from the
 * dependency component, so it has to run before the view model is first requested. onViewCreated
 * copies the path from the arguments into the view model and posts a delayed task; no title or
 * stream URL is set here.
 */
package com.welbera.androidiptv.player.local;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.a1_2;

import c1.f_2;

import core.AppRepository;
import app.util.ContextInflater;

import app.di.AppComponent;
import di.ViewModelFactory;
import di.ViewModelSwitchingProvider;

import j6.q_2;

import local.LocalPlayerFragmentArgs;
import local.LocalPlayerViewModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import player.BasePlayerViewModel;
import player.PlayerFragmentBase;

import qb.Function0;

import rb.a0_2;
import rb.Intrinsics;
import rb.Lambda;

/**
 * Plays the media passed in the navigation arguments.
 */
public final class LocalPlayerFragment extends PlayerFragmentBase {

    public final static int DEFAULT_INDEX = 0;

    public final f_2<LocalPlayerFragmentArgs> navArgs;
    public final a1_2 viewModel;

    @Override
    public final void onAttach(@NotNull Context context) {
        super.onAttach(context);
        AppComponent component = ContextInflater.getInjector(this).localPlayerComponent().appComponent;
        ab.a_2<AppRepository> repositoryProvider = component.repositoryProvider;
        // This is the same wiring as the catchup player, but with a different integer argument and
        // LocalPlayerViewModel as the extra class.
        ViewModelSwitchingProvider provider = new ViewModelSwitchingProvider(repositoryProvider, 11);
        viewModelFactory = new ViewModelFactory(q_2.g(component.sharedViewModelClass, component.sharedViewModelProvider, LocalPlayerViewModel.class, provider));
        preferences = component.preferencesProvider.get();
    }

    public LocalPlayerFragment() {
        super();
        // Supplies the base fragment's view model factory to the lazy view model.
        final class FactoryProvider extends Lambda implements Function0 {
            public FactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The factory is looked up when this is invoked, so the one assigned in onAttach
                // is used.
                return LocalPlayerFragment.this.getViewModelFactory();
            }
        }
        this.navArgs = new f_2<>(a0_2.a(LocalPlayerFragmentArgs.class), new ArgumentsProvider(this));
        FactoryProvider factoryProvider = new FactoryProvider();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store provider and the default-extras provider share this single owner holder.
        eb.e owner = eb.f_2.a(3, new ViewModelOwnerProvider(fragmentProvider));
        this.viewModel = r0_2.b(this, a0_2.a(LocalPlayerViewModel.class), new ViewModelStoreProvider(owner),
                new DefaultFactoryProvider(owner), factoryProvider);
    }

    @Override
    public final BasePlayerViewModel getViewModel() {
        // The declared return type is the base view model, but the cast needs the holder to yield
        // a LocalPlayerViewModel.
        return (LocalPlayerViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        LocalPlayerViewModel vm = (LocalPlayerViewModel) this.viewModel.getValue();
        LocalPlayerFragmentArgs args = navArgs.getValue();
        // The path is set before the task below is posted; that task runs 1000 ms later.
        vm.path = args.path;
        view.postDelayed(new androidx.activity.b_2(16, this), 1000L);
    }

}
