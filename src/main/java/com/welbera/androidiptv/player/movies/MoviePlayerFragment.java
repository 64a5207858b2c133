/*
 * Movie playback screen built on PlayerFragmentBase. onAttach builds the view model factory, and
 * the view model is created lazily in this fragment's own store. onViewCreated starts a
 * five-second refresh timer, wires the observers and launches the movie load for the navigation
 * argument's movieId. Playback starts in playMovie only once both a MovieResult and a true canPlay
 * are present; whichever observer sees the second of them starts it, and onResume replays it.
 * playMovie records a history entry, hands the stream URL and start position to the media player,
 * then launches a movie-info load. The movieInfo LiveData's name is shown as the app bar title.
 */
package com.welbera.androidiptv.player.movies;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.google.common.collect.ImmutableMap;
import com.welbera.dataprovider.models.History;
import com.welbera.dataprovider.models.Movie;
import com.welbera.dataprovider.models.MovieInfo;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.User;

import app.di.AppComponent;
import di.ServiceFactory;
import di.UserProfileProvider;
import di.ViewModelFactory;

import java.util.Timer;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import logging.AppLog;

import player.movies.LoadMovieAction;
import player.movies.LoadMovieInfoAction;
import movieplayer.MovieArgs;
import movieplayer.MovieInfoObserver;
import movieplayer.MovieViewModel;
import movieplayer.RefreshTask;

import network.ApiClient;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import player.PlayerFragmentBase;
import player.SaveHistoryAction;

import playback.MediaPlayer2;
import playback.MediaSourceInfo;

import app.episodes.RepositoryFactory;

import settings.SettingsServiceFactory;

import shared.AccountSettingsFactory;
import app.reminders.ObserverBinder;

import ui.playback.CallbackObserver;

import app.util.AppPreferences;
import app.util.ContextInflater;

public final class MoviePlayerFragment extends PlayerFragmentBase {

    public static final int DEFAULT_ID = 0;

    /**
     * Reads MovieArgs from the fragment's arguments on first access; through ArgumentsLazy, a
     * fragment without an argument bundle fails with IllegalStateException.
     */
    @NotNull
    public final NavArgsLazy<MovieArgs> navArgs$delegate =
            new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(MovieArgs.class), new ArgumentsLazy(this));

    /**
     * Built in the instance initializer below; getViewModel resolves it on first call, which must
     * come after onAttach has set the view model factory.
     */
    @NotNull
    public final ViewModelLazy viewModel$delegate;
    /**
     * Drives RefreshTask; null until the view is first created, replaced on each onViewCreated and
     * cancelled in onDestroy.
     */
    @Nullable
    public Timer refreshTimer;

    {
        // Defers reading the view model factory until the view model is actually built, because
        // the factory is only assigned in onAttach, after this initializer has run.
        final class FactoryProducer extends Lambda implements Function0 {
            FactoryProducer() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return MoviePlayerFragment.this.getViewModelFactory();
            }
        }
        FactoryProducer factoryProducer = new FactoryProducer();
        // The provider returns this fragment itself, so the view model lives in this fragment's
        // ViewModelStore and shares its lifetime.
        ParentFragmentProvider provider = new ParentFragmentProvider(this);
        // One Lazy owner is shared by the store getter and the extras getter below, so both
        // consult the same owner.
        Lazy owner = LazyKt.lazy(3, new ViewModelStoreOwnerProvider(provider));

        this.viewModel$delegate =
                FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MovieViewModel.class),
                        new ViewModelStoreGetter(owner),
                        new CreationExtrasGetter(owner), factoryProducer);
    }

    @Override
    @NotNull
    public final MovieViewModel getViewModel() {
        // The first call builds MovieViewModel through the factory set in onAttach; later calls
        // return the same instance held by the lazy.
        return (MovieViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onDestroy() {
        // Stops the RefreshTask schedule; the timer was created as a non-daemon thread, so it
        // would otherwise keep running after the fragment is gone.
        super.onDestroy();
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
        }
    }

    @Override
    public final void onResume() {
        mCalled = true;
        // While canPlay is unset or false, the observers decide about playback. Resume replays
        // the cached result only once playing is allowed.
        if (!Boolean.TRUE.equals(getViewModel().canPlay.getValue())) {
            return;
        }
        // Unlike the observers, this replay does not reset startPosition from lastPosition, so the
        // view model's current startPosition is used.
        MovieResult result = getViewModel().movieResult.getValue();
        if (result != null) {
            this.playMovie(result);
        }
    }

    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // A recreated view cancels the previous timer first, so only one RefreshTask schedule runs
        // per fragment.
        if (this.refreshTimer != null) {
            this.refreshTimer.cancel();
        }

        Timer timer = new Timer(false);
        // Runs immediately, then every 5000 ms at a fixed rate, on the timer's own thread rather
        // than the main thread.
        timer.scheduleAtFixedRate(new RefreshTask(this), 0L, 5000L);
        this.refreshTimer = timer;

        MovieViewModel viewModel = this.getViewModel();
        LiveData<MovieResult> result = viewModel.movieResult;
        LifecycleOwner owner = this.getViewLifecycleOwner();

        // Starts playback when a result arrives and canPlay is already true; a missing or false
        // canPlay leaves the start to CanPlayObserver.
        final class MovieResultObserver extends Lambda implements Function1 {
            MovieResultObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                MovieResult movieResult = (MovieResult) o;
                AppLog.log(MoviePlayerFragment.this, "MovieResult returned");
                Boolean canPlay = MoviePlayerFragment.this.getViewModel().canPlay.getValue();
                boolean playable = canPlay != null ? canPlay.booleanValue() : false;
                if (playable && movieResult != null) {
                    if (MoviePlayerFragment.this.navArgs$delegate.getValue().resumeEnabled) {
                        // With resume enabled, playback starts at the saved position, and a null
                        // lastPosition gives 0, the beginning. Without it, startPosition keeps its
                        // previous value.
                        MoviePlayerFragment.this.getViewModel().startPosition = movieResult.getLastPosition() != null ? movieResult.getLastPosition() : 0L;
                    }

                    MoviePlayerFragment fragment = MoviePlayerFragment.this;
                    Intrinsics.checkNotNullExpressionValue(movieResult, "it");
                    fragment.playMovie(movieResult);
                }

                return Unit.INSTANCE;
            }
        }
        Function1 observer = new MovieResultObserver();
        // Bound to the view lifecycle owner, so the observer is removed when the view is destroyed
        // and re-added with the next view.
        result.observe(owner, new ObserverBinder(29, observer));

        // Mirror of the result observer: when canPlay turns true and a result is cached, it
        // applies the same resume rule and starts playback. A false value does nothing here.
        final class CanPlayObserver extends Lambda implements Function1 {
            CanPlayObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                Boolean canPlay = (Boolean) o;
                AppLog.log(MoviePlayerFragment.this, "Can Play returned");
                // A null emission fails this not-null check with an exception instead of being
                // read as false, unlike the null-tolerant check in the result observer.
                Intrinsics.checkNotNullExpressionValue(canPlay, "it");
                if (canPlay) {
                    MovieResult result = MoviePlayerFragment.this.getViewModel().movieResult.getValue();
                    if (result != null) {
                        MoviePlayerFragment fragment = MoviePlayerFragment.this;
                        if (fragment.navArgs$delegate.getValue().resumeEnabled) {
                            fragment.getViewModel().startPosition = result.getLastPosition() != null ? result.getLastPosition() : 0L;
                        }

                        fragment.playMovie(result);
                    }
                }

                return Unit.INSTANCE;
            }
        }
        viewModel = this.getViewModel();
        viewModel.canPlay.observe(this.getViewLifecycleOwner(), new CallbackObserver(1, new CanPlayObserver()));
        viewModel = this.getViewModel();
        LiveData<MovieInfo> movieInfo = viewModel.movieInfo;
        owner = this.getViewLifecycleOwner();

        // Shows the movie name as the app bar title each time movieInfo changes.
        final class MovieInfoTitleObserver extends Lambda implements Function1 {
            MovieInfoTitleObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object o) {
                MovieInfo info = (MovieInfo) o;
                PlayerFragmentBase base = MoviePlayerFragment.this;
                int defaultId = MoviePlayerFragment.DEFAULT_ID;
                base.getAppBar().setTitle(info.getName());
                return Unit.INSTANCE;
            }
        }
        Function1 infoObserver = new MovieInfoTitleObserver();
        movieInfo.observe(owner, new MovieInfoObserver(0, infoObserver));
        MovieViewModel movieViewModel = this.getViewModel();
        // The load runs in the view model's scope, so it outlives view recreation and is cancelled
        // with the view model, using Dispatchers.IO combined with the view model's dispatcher.
        int movieId = this.navArgs$delegate.getValue().movieId;
        BuildersKt.launch$default(ViewModelKt.getViewModelScope(movieViewModel),
                Dispatchers.getIO().plus(movieViewModel.dispatcher), 0,
                new LoadMovieAction(movieViewModel, movieId, null), 2);
    }

    /**
     * Needs both a user and a server from the view model; if either is null the call does nothing,
     * not even recording history.
     */
    public final void playMovie(Movie movie) {
        User user = this.getViewModel().getUser();
        if (user != null) {
            Server server = this.getViewModel().getServer();
            if (server != null) {
                MovieViewModel viewModel = this.getViewModel();
                int streamId = movie.getStreamId();
                String name = movie.getName();
                // Null name and icon are replaced with empty strings before the History entry is
                // built.
                if (name == null) {
                    name = "";
                }

                String icon = movie.getStreamIcon();
                if (icon == null) {
                    icon = "";
                }

                long currentTimeMillis = System.currentTimeMillis();
                // The entry is stamped with the wall-clock time of this call and the type tag
                // "movie"; saving is launched in the view model scope and does not hold up the
                // player setup below.
                History history = new History(streamId, currentTimeMillis, "movie", name, icon);
                viewModel = this.getViewModel();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, 0,
                        new SaveHistoryAction(viewModel, history, null), 3);

                MediaPlayer2 mediaPlayer = this.getMediaPlayer();
                // The stream URL is derived from the movie, user and server; the title handed to
                // the player is the app name, not the movie name.
                MediaSourceInfo sourceInfo = new MediaSourceInfo();
                sourceInfo.url = movie.getStreamUrl(user, server);
                String title = this.getString(R.string.app_name);
                Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.app_name)");
                sourceInfo.title = title;
                mediaPlayer.setSourceInfo(sourceInfo);
                // Passes the startPosition set by an observer; an onResume replay reuses whatever
                // value it last held.
                this.getMediaPlayer().setStartPosition(this.getViewModel().startPosition);
                viewModel = this.getViewModel();
                // Info for the same stream id is fetched after the player is set up, with the same
                // IO-based context as the movie load.
                streamId = movie.getStreamId();
                BuildersKt.launch$default(ViewModelKt.getViewModelScope(viewModel),
                        Dispatchers.getIO().plus(viewModel.dispatcher), 0,
                        new LoadMovieInfoAction(viewModel, streamId, null), 2);
            }
        }
    }

    @Override
    public final void onAttach(@NotNull Context context) {
        // Assembles everything the view model factory needs from the player component, before any
        // getViewModel call can happen.
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        AppComponent component = ContextInflater.fromFragment(this).playerComponent().component;
        Provider<AppPreferences> preferencesProvider = component.playlistProvider;
        Provider<ApiClient> apiProvider = component.repositoryProvider;
        ServiceFactory categoryFactory = component.categoryFactory;
        SettingsServiceFactory serviceFactory = new SettingsServiceFactory(preferencesProvider, apiProvider, categoryFactory, 4);

        AccountSettingsFactory accountSettingFactory = AccountSettingsFactory.create(component.settingsFactory, component.playlistFactory);
        UserProfileProvider userProfileProvider = UserProfileProvider.create(component.userProfileFactory);

        Provider<AppPreferences> playlistProvider = component.playlistProvider;
        RepositoryFactory repositoryFactory = component.watchStatusRepository;
        Provider<CoroutineScope> scopeProvider = component.exceptionHandlerProvider;
        RepositoryFactory movieRepository = new RepositoryFactory(serviceFactory, playlistProvider, repositoryFactory, accountSettingFactory, userProfileProvider, scopeProvider, 1);
        // Map from view model key to its provider: the component's start entry, and MovieViewModel
        // mapped to movieRepository. ImmutableMap.of throws IllegalArgumentException if the two
        // keys are equal.
        viewModelFactory = new ViewModelFactory(ImmutableMap.of(component.startViewModelFactory, component.viewModelFactory, MovieViewModel.class, movieRepository));
        // Read once from the provider on each attach.
        appPreferences = component.mediaSourceProvider.get();
    }

}
