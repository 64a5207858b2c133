/*
 * Plays a catchup recording. The constructor builds the navigation-arguments holder and the
 * CatchupViewModel holder from small function objects, and the view model factory is read from the
 * base class only when it is needed. onAttach fills that factory and the preferences from the
 * dependency component, so it has to run before the view model is first requested. onViewCreated
 * copies the catchup from the arguments into the view model, shows its title and posts a delayed
 * task. I() sets a flag and, once the playbackReady check passes, startPlayback builds the stream
 * URL from the catchup, user, server and extension and gives it to the player.
 */
package com.welbera.androidiptv.player.catchup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.a1_2;

import apkukrebrands.ltqdeluxe.venextv.R;

import c1.f_2;

import catchup.CatchupPlayerFragmentArgs;
import catchup.CatchupViewModel;

import com.welbera.dataprovider.models.Catchup;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;

import core.AppRepository;
import app.util.ContextInflater;

import app.di.AppComponent;
import di.ViewModelFactory;
import di.ViewModelSwitchingProvider;

import j6.q_2;

import media.MediaPlayer2;
import media.MediaSourceInfo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import playback.PlaybackViewModel;

import player.PlayerFragmentBase;

import qb.Function0;

import rb.a0_2;
import rb.Intrinsics;
import rb.Lambda;

import stream.StreamUrlBuilder;

/**
 * Plays the catchup recording passed in the navigation arguments.
 */
public final class CatchupPlayerFragment extends PlayerFragmentBase {

    public final static int DEFAULT_INDEX = 0;

    /**
     * Every getValue() on this holder goes through ArgumentsProvider, so it throws if the fragment
     * has no argument bundle.
     */
    public final f_2<CatchupPlayerFragmentArgs> navArgs;
    public final a1_2 viewModel;

    @Override
    public final void onAttach(@NotNull Context context) {
        super.onAttach(context);
        AppComponent component = ContextInflater.getInjector(this).catchupPlayerComponent().appComponent;
        ab.a_2<AppRepository> repositoryProvider = component.repositoryProvider;
        ViewModelSwitchingProvider provider = new ViewModelSwitchingProvider(repositoryProvider, 10);
        // The factory is replaced on every attach, and any view model requested after attach is
        // built with it.
        viewModelFactory = new ViewModelFactory(q_2.g(component.sharedViewModelClass, component.sharedViewModelProvider, CatchupViewModel.class, provider));
        preferences = component.preferencesProvider.get();
    }

    public CatchupPlayerFragment() {
        super();
        // Supplies the base fragment's view model factory to the lazy view model.
        final class FactoryProvider extends Lambda implements Function0 {
            public FactoryProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                // The factory is looked up when this is invoked rather than captured here, so it
                // sees the value that onAttach assigns later.
                return CatchupPlayerFragment.this.getViewModelFactory();
            }
        }
        this.navArgs = new f_2<>(a0_2.a(CatchupPlayerFragmentArgs.class), new ArgumentsProvider(this));
        FactoryProvider factoryProvider = new FactoryProvider();
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store provider and the default-extras provider below share this one owner holder, so
        // both resolve the same fragment.
        eb.e owner = eb.f_2.a(3, new ViewModelOwnerProvider(fragmentProvider));
        this.viewModel = r0_2.b(this, a0_2.a(CatchupViewModel.class), new ViewModelStoreProvider(owner),
                new DefaultFactoryProvider(owner), factoryProvider);
    }

    @Override
    @NotNull
    public final CatchupViewModel getViewModel() {
        // The cast relies on the holder having been built with CatchupViewModel.class, as it is in
        // the constructor.
        return (CatchupViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        CatchupViewModel vm = getViewModel();
        CatchupPlayerFragmentArgs args = navArgs.getValue();
        // This assignment must come before the title line, which dereferences the catchup through
        // getViewModel().
        vm.catchup = args.catchup;
        PlaybackViewModel playbackViewModel = getPlaybackViewModel();
        playbackViewModel.setTitle(getViewModel().catchup.getTitle());
        // The posted task runs 3000 ms later through the view's message queue, after the catchup
        // has been set.
        view.postDelayed(new androidx.activity.b_2(15, this), 3000L);
    }

    @Override
    public final void I() {
        // The flag is set before the readiness check, so it stays true even when playback does not
        // start here.
        L = true;
        // Playback starts here only when the check on the view model's playbackReady value passes;
        // otherwise the call returns and the player is left unchanged.
        if (!Intrinsics.a(getViewModel().playbackReady.d(), true)) {
            return;
        }
        this.startPlayback();
    }

    public final void startPlayback() {
        // A missing user or server ends the call quietly, before any media source is built.
        if (getViewModel().getUser() == null) {
            return;
        }
        if (getViewModel().getServer() == null) {
            return;
        }
        MediaPlayer2 player = this.getPlayer();
        MediaSourceInfo info = new MediaSourceInfo();
        Catchup catchup = getViewModel().catchup;
        // Unlike a missing user or server, a null catchup is an error: throw null guarantees an
        // exception even if the call before it returns.
        if (catchup == null) {
            Intrinsics.m("catchup");
            throw null;
        }
        User user = getViewModel().getUser();
        Intrinsics.c(user);
        Server server = getViewModel().getServer();
        Intrinsics.c(server);
        // The URL is built from the catchup, the user, the server and the extension taken from the
        // navigation arguments.
        info.url = StreamUrlBuilder.buildCatchupUrl(catchup, user, server, this.navArgs.getValue().extension);
        String appName = this.q(R.string.app_name);
        Intrinsics.e(appName, "getString(R.string.app_name)");
        // The player's title is the app name, not the catchup title that onViewCreated gives the
        // playback view model.
        info.title = appName;
        player.setMediaSource(info);
        // The view model's listener is attached only after the media source has been set.
        this.getPlayer().setEventListener(this.getViewModel().playerListener);
    }

}
