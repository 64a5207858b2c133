/*
 * Shared base for the movie and series details screens. It builds bottom-sheet menus, records
 * watch history, and starts playback either inside the app through navigation or through an
 * external player launcher. Subclasses supply the details view model and view, while the shared
 * MainViewModel is resolved lazily from the constructor's factory through the OwnerProvider,
 * StoreOwnerProvider, ViewModelStoreProvider and CreationExtrasProvider chain. Playback picks its
 * path from the stored "movie_player" or "series_player" preference and the PlayerItem argument.
 * playerLauncher is assigned in z, so the external-player path throws if it runs before z.
 */
package app.details2;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.fragment.app.q_2;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.callbacks.SharedCallback;
import app.di.NavigationViewModelFactory;
import app.dialogs.BaseDialog;
import app.dialogs.MenuSheet;
import app.dialogs.ReportDialog;
import app.dialogs.TrailerDialog;
import app.episodes.EpisodesFragment;
import app.main.MainViewModel;
import app.menu.ContextMenu;
import app.menu.MenuItem;
import app.navigation.NavigationEvent;
import app.player.PlayerItemDefaults;
import app.player.StreamUrls;
import app.series.SeriesDetailsFragment;
import app.settings.InfoObserver;
import app.util.ContextInflater;
import app.util.SingleEventLiveData;

import c1.NavController;

import com.welbera.androidiptv.views.DetailsView;
import com.welbera.dataprovider.models.Episode;
import com.welbera.dataprovider.models.History;
import com.welbera.dataprovider.models.Menu;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.PlayerItem;
import com.welbera.dataprovider.models.SeriesResult;
import com.welbera.dataprovider.models.Server;
import com.welbera.dataprovider.models.SortOrder;
import com.welbera.dataprovider.models.User;

import eb.Lazy;
import eb.LazyKt;
import eb.Pair;
import eb.Unit;

import fb.CollectionsKt;

import g0.BundleKt;

import gb.ListBuilder;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qb.Function0;
import qb.Function1;
import rb.Intrinsics;
import rb.Lambda;
import rb.Reflection;

/**
 * Base fragment for the movie and series details screens.
 */
public abstract class BaseDetailsFragment extends Fragment {
    public static final int STABLE = 0;
    /**
     * Set at the end of z and read by playMovie and playEpisode, which throw
     * UninitializedPropertyAccessException if it is still null.
     */
    public androidx.fragment.app.o_2 playerLauncher;
    @NotNull
    public final NavigationViewModelFactory factory;
    @NotNull
    public final ViewModelLazy viewModel;

    /**
     * Builds the lazy view model chain without touching the fragment's state. OwnerProvider yields
     * T(), StoreOwnerProvider casts that to a ViewModelStoreOwner, and the store and extras
     * providers both read the same storeOwner lazy.
     */
    public BaseDetailsFragment(@NotNull NavigationViewModelFactory factory) {
        super();
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.factory = factory;
        OwnerProvider ownerProvider = new OwnerProvider(this);
        final class FactoryProvider extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                return BaseDetailsFragment.this.factory;
            }

            public FactoryProvider() {
                super(0);
            }
        }
        FactoryProvider factoryProvider = new FactoryProvider();
        // Both the store producer and the extras producer are given this one lazy, so they work
        // from the same owner.
        Lazy storeOwner = LazyKt.lazy(3, new StoreOwnerProvider(ownerProvider));
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ViewModelStoreProvider(storeOwner), new CreationExtrasProvider(storeOwner), factoryProvider);
    }

    /**
     * Applies a default mask. Bit 2 forces resume to true, and bit 4 selects
     * PlayerItemDefaults.EMPTY. With i = 4, as the menu actions pass, 4 & 2 is 0 so z is kept, and
     * 4 & 4 is non-zero so EMPTY is used.
     */
    public static void playMovie$default(BaseDetailsFragment fragment, MovieResult movieResult, boolean z, int i) {
        fragment.playMovie(movieResult, (i & 2) != 0 ? true : z, (i & 4) != 0 ? PlayerItemDefaults.EMPTY : null);
    }

    /**
     * Passes PlayerItemDefaults.EMPTY as the player item, so the choice falls to the stored series
     * player preference.
     */
    public static void playEpisode$default(BaseDetailsFragment fragment, List list, int index, boolean z) {
        fragment.playEpisode(list, index, z, PlayerItemDefaults.EMPTY);
    }

    /**
     * The local {@link DetailsViewModel} for this fragment.
     */
    @NotNull
    public abstract DetailsViewModel getDetailViewModel();

    /**
     * The local {@link DetailsView} for this fragment.
     */
    @NotNull
    public abstract DetailsView getDetailsView();

    /**
     * The shared {@link MainViewModel}.
     */
    @NotNull
    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    @Override
    public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Connects the details view model's info to an InfoObserver built with this fragment. The
        // view argument is only null-checked.
        getDetailViewModel().info.e(r(), new InfoObserver(3, this));
    }

    /**
     * Emits one navigation event that targets SeriesDetailsFragment with the series id under
     * "series", plus EpisodesFragment with no arguments and the flag true. The "Seasons &
     * Episodes" series menu entry uses it.
     */
    public final void openSeries(int series) {
        SingleEventLiveData<NavigationEvent> singleEventLiveData = getViewModel().mediaEvents;
        Pair[] arguments = new Pair[]{new Pair<>("series", Integer.valueOf(series))};
        Bundle bundle = BundleKt.bundleOf(arguments);
        Pair target = new Pair<>(SeriesDetailsFragment.class, bundle);
        Pair episodesTarget = new Pair<>(EpisodesFragment.class, null);
        singleEventLiveData.l(new NavigationEvent(target, episodesTarget, true));
    }

    /**
     * Saves history before choosing a playback path, so an entry is recorded even if the later
     * user or server checks throw. The in-app player is used only when the stored movie player's
     * url passes yd.l_2.k and the given item's id is 1. Otherwise the stream is handed to the
     * external launcher.
     */
    public final void playMovie(@NotNull MovieResult movieResult, boolean z, @NotNull PlayerItem playerItem) {
        Intrinsics.checkNotNullParameter(movieResult, "movie");
        Intrinsics.checkNotNullParameter(playerItem, "playerItem");
        DetailsViewModel detailViewModel = getDetailViewModel();
        int id = movieResult.id();
        String title = movieResult.title();
        // A missing title or cover is stored as an empty string, because History is built from
        // non-null values here.
        if (title == null) {
            title = "";
        }
        String cover = movieResult.cover();
        if (cover == null) {
            cover = "";
        }
        History history = new History(id, System.currentTimeMillis(), "movie", title, cover);
        // Runs SaveHistoryAction in the details view model's scope, so it does not block
        // navigation or player launch.
        zd.f_2.d(ViewModelKt.getViewModelScope(detailViewModel), null, 0, new SaveHistoryAction(detailViewModel, history, null), 3);
        PlayerItem player = (PlayerItem) getViewModel().settings.preferences.get("movie_player")
                .read(Reflection.getOrCreateKotlinClass(PlayerItem.class));
        // The in-app condition differs from playEpisode, which instead compares the stored url
        // with "" and the item with EMPTY.
        if (yd.l_2.k((player != null ? player : PlayerItemDefaults.EMPTY).url()) && playerItem.id() == 1) {
            // The tablet and mobile branches build the same bundle ("movie" id, "resume" flag) and
            // differ only in the navigation action id.
            if (ContextInflater.isTablet(this)) {
                NavController Q = e1.d_2.a(this);
                int movieId = movieResult.id();
                Bundle bundle = new Bundle();
                bundle.putInt("movie", movieId);
                bundle.putBoolean("resume", z);
                Q.navigate(R.id.action_mainFragment_to_moviePlayerFragment, bundle);
            } else {
                NavController Q = e1.d_2.a(this);
                int movieId = movieResult.id();
                Bundle bundle = new Bundle();
                bundle.putInt("movie", movieId);
                bundle.putBoolean("resume", z);
                Q.navigate(R.id.action_mainFragmentMobile_to_moviePlayerFragment, bundle);
            }
        } else {
            User user = getViewModel().getUser();
            // The external path needs a logged-in user and server. checkNotNull throws if either
            // is null.
            Intrinsics.checkNotNull(user);
            Server server = getViewModel().getServer();
            Intrinsics.checkNotNull(server);
            String movieUrl = movieResult.streamUrl(user, server);
            // With the EMPTY item, url and user agent come from the stored "movie_player"
            // preference (falling back to EMPTY's values). Otherwise they come from the item the
            // caller chose.
            if (Intrinsics.areEqual(playerItem, PlayerItemDefaults.EMPTY)) {
                androidx.fragment.app.o_2 launcher = this.playerLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerLauncher");
                    throw null;
                }
                PlayerItem defaultPlayerItem = (PlayerItem) getViewModel().settings.preferences.get("movie_player")
                        .read(Reflection.getOrCreateKotlinClass(PlayerItem.class));
                String url = (defaultPlayerItem != null ? defaultPlayerItem : PlayerItemDefaults.EMPTY).url();
                PlayerItem defaultPlayerItem2 = (PlayerItem) getViewModel().settings.preferences.get("movie_player")
                        .read(Reflection.getOrCreateKotlinClass(PlayerItem.class));
                String userAgent = (defaultPlayerItem2 != null ? defaultPlayerItem2 : PlayerItemDefaults.EMPTY).userAgent();
                if (userAgent == null) {
                    userAgent = "";
                }
                Long resumePosition = movieResult.resumePosition();
                // A movie with no resume position starts at 0.
                long seekTo = resumePosition != null ? resumePosition.longValue() : 0L;
                String title2 = movieResult.title();
                // The last argument is the negation of z. "Start Over" passes z = false, so true
                // reaches startPlayer.
                ContextInflater.startPlayer(launcher, movieUrl, url, userAgent, seekTo, title2 != null ? title2 : "", !z);
            } else {
                androidx.fragment.app.o_2 launcher = this.playerLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerLauncher");
                    throw null;
                }
                String url = playerItem.url();
                String userAgent = playerItem.userAgent();
                if (userAgent == null) {
                    userAgent = "";
                }
                Long resumePosition = movieResult.resumePosition();
                long seekTo = resumePosition != null ? resumePosition.longValue() : 0L;
                String title3 = movieResult.title();
                ContextInflater.startPlayer(launcher, movieUrl, url, userAgent, seekTo, title3 != null ? title3 : "", !z);
            }
        }
    }

    /**
     * index must be valid for the list, or get throws IndexOutOfBoundsException before anything is
     * saved. History is recorded as "series" with the episode's cover, or "" when info or cover is
     * missing. Playback follows the same three-way choice as playMovie.
     */
    public final void playEpisode(@NotNull List<Episode> seriesResultList, final int index, boolean z, @NotNull PlayerItem playerItem) {
        String str;
        Intrinsics.checkNotNullParameter(seriesResultList, "episodes");
        Intrinsics.checkNotNullParameter(playerItem, "playerItem");
        DetailsViewModel detailViewModel = getDetailViewModel();
        int id = seriesResultList.get(index).id();
        String title = seriesResultList.get(index).title();
        Episode.Info info = seriesResultList.get(index).info();
        if (info == null || (str = info.cover()) == null) {
            str = "";
        }
        History history = new History(id, System.currentTimeMillis(), "series", title, str);
        zd.f_2.d(ViewModelKt.getViewModelScope(detailViewModel), null, 0, new SaveHistoryAction(detailViewModel, history, null), 3);
        PlayerItem player = (PlayerItem) getViewModel().settings.preferences.get("series_player")
                .read(Reflection.getOrCreateKotlinClass(PlayerItem.class));
        // The in-app series player is used only when no external url is stored and the caller
        // passed EMPTY.
        if (Intrinsics.areEqual((player != null ? player : PlayerItemDefaults.EMPTY).url(), "") && Intrinsics.areEqual(playerItem, PlayerItemDefaults.EMPTY)) {
            if (ContextInflater.isTablet(this)) {
                NavController Q = e1.d_2.a(this);
                // The whole episode list and the index travel to the player, not just the chosen
                // episode.
                Episode[] array = seriesResultList.toArray(new Episode[0]);
                Intrinsics.checkNotNullParameter(array, "episodes");
                Bundle bundle = new Bundle();
                bundle.putParcelableArray("episodes", (Parcelable[]) array);
                bundle.putInt("index", index);
                bundle.putBoolean("resume", z);
                Q.navigate(R.id.action_mainFragment_to_seriesPlayerFragment, bundle);
            } else {
                NavController Q = e1.d_2.a(this);
                Episode[] array = seriesResultList.toArray(new Episode[0]);
                Intrinsics.checkNotNullParameter(array, "episodes");
                Bundle bundle = new Bundle();
                bundle.putParcelableArray("episodes", (Parcelable[]) array);
                bundle.putInt("index", index);
                bundle.putBoolean("resume", z);
                Q.navigate(R.id.action_mainFragmentMobile_to_seriesPlayerFragment, bundle);
            }
        } else {
            Episode seriesEpisode = seriesResultList.get(index);
            User user = getViewModel().getUser();
            Intrinsics.checkNotNull(user);
            Server server = getViewModel().getServer();
            Intrinsics.checkNotNull(server);
            // The stream url is built from the episode, user and server. The user and server
            // checks above throw if either is null.
            String streamUrl = StreamUrls.buildStreamUrl(seriesEpisode, user, server);
            if (Intrinsics.areEqual(playerItem, PlayerItemDefaults.EMPTY)) {
                androidx.fragment.app.o_2 launcher = this.playerLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerLauncher");
                    throw null;
                }
                PlayerItem defaultPlayerItem = (PlayerItem) getViewModel().settings.preferences.get("series_player")
                        .read(Reflection.getOrCreateKotlinClass(PlayerItem.class));
                String url = (defaultPlayerItem != null ? defaultPlayerItem : PlayerItemDefaults.EMPTY).url();
                PlayerItem defaultPlayerItem2 = (PlayerItem) getViewModel().settings.preferences.get("series_player")
                        .read(Reflection.getOrCreateKotlinClass(PlayerItem.class));
                String userAgent = (defaultPlayerItem2 != null ? defaultPlayerItem2 : PlayerItemDefaults.EMPTY).userAgent();
                if (userAgent == null) {
                    userAgent = "";
                }
                // In the seek slot, this passes the episode's duration where playMovie passes a
                // resume position. The title is passed without an empty-string fallback.
                ContextInflater.startPlayer(launcher, streamUrl, url, userAgent, seriesResultList.get(index).duration(), seriesResultList.get(index).title(), !z);
            } else {
                androidx.fragment.app.o_2 launcher = this.playerLauncher;
                if (launcher == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("playerLauncher");
                    throw null;
                }
                String url = playerItem.url();
                String userAgent = playerItem.userAgent();
                if (userAgent == null) {
                    userAgent = "";
                }
                ContextInflater.startPlayer(launcher, streamUrl, url, userAgent, seriesResultList.get(index).duration(), seriesResultList.get(index).title(), !z);
            }
        }
    }

    /**
     * Builds and shows the movie action sheet. z adds the "Sort Order" submenu. Ids are 14
     * trailer, 1 continue (only when status is "watching"), 2 play or start over, 5 "Open With", 3
     * or 4 favourites, 8 sort with children 9 to 12, and 13 report.
     */
    public final void showMovieMenu(@NotNull final MovieResult movieResult, boolean z) {
        Intrinsics.checkNotNullParameter(movieResult, "movie");
        final MenuSheet menuSheet = new MenuSheet();
        String title = movieResult.title();
        menuSheet.title = title == null ? "" : title;
        final class MovieMenuAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object input) {
                Menu menu = (Menu) input;
                Intrinsics.checkNotNullParameter(menu, "menu");
                int id = menu.id();
                if (id == 1) {
                    // Continue passes resume true, and Start Over passes false. Both use the
                    // stored movie player preference.
                    BaseDetailsFragment.playMovie$default(BaseDetailsFragment.this, movieResult, true, 4);
                } else if (id == 2) {
                    BaseDetailsFragment.playMovie$default(BaseDetailsFragment.this, movieResult, false, 4);
                } else if (id == 3) {
                    BaseDetailsFragment.this.getDetailViewModel().addFavorite(movieResult.id(), "movie");
                } else if (id == 4) {
                    BaseDetailsFragment.this.getDetailViewModel().removeFavorite(movieResult.id(), "movie");
                } else if (id == 9) {
                    // Ids 9 to 12 map in order to DEFAULT, A_TO_Z, Z_TO_A and DATE_ADDED and are
                    // handed to the details view model's sortOrder.
                    BaseDetailsFragment.this.getDetailViewModel().sortOrder.l(SortOrder.DEFAULT);
                } else if (id == 10) {
                    BaseDetailsFragment.this.getDetailViewModel().sortOrder.l(SortOrder.A_TO_Z);
                } else if (id == 11) {
                    BaseDetailsFragment.this.getDetailViewModel().sortOrder.l(SortOrder.Z_TO_A);
                } else if (id == 12) {
                    BaseDetailsFragment.this.getDetailViewModel().sortOrder.l(SortOrder.DATE_ADDED);
                } else if (id == 13) {
                    FragmentManager k = BaseDetailsFragment.this.k();
                    Intrinsics.checkNotNullExpressionValue(k, "childFragmentManager");
                    ReportDialog reportDialog = new ReportDialog();
                    String title2 = movieResult.title();
                    // Falls back to "Report Movie" when the movie has no title.
                    reportDialog.title = title2 == null ? "Report Movie" : title2;
                    reportDialog.onReport = new MovieReportCallback(BaseDetailsFragment.this, movieResult);
                    reportDialog.show(k, null);
                } else if (id == 14) {
                    menuSheet.Z();
                    // The trailer work runs in a MovieMenuCoroutine on the fragment's lifecycle
                    // scope, given this fragment and the movie.
                    LifecycleOwnerKt.getLifecycleScope(BaseDetailsFragment.this)
                            .i(new MovieMenuCoroutine(BaseDetailsFragment.this, movieResult, null));
                } else {
                    // Entries of "Open With" carry the player id offset by 100
                    PlayerItem selected = null;
                    Iterator<PlayerItem> players = BaseDetailsFragment.this.getDetailViewModel().getPlaylistItems().iterator();
                    while (players.hasNext()) {
                        PlayerItem next = players.next();
                        // A player with id 2 is listed as 102, and 102 == 2 + 100 selects it. If
                        // no player matches, nothing plays.
                        if (menu.id() == next.id() + 100) {
                            selected = next;
                            break;
                        }
                    }
                    if (selected != null) {
                        // A player chosen from "Open With" always starts with resume true.
                        BaseDetailsFragment.this.playMovie(movieResult, true, selected);
                    }
                }
                // Z runs after every branch, including id 14, which has already called it once.
                menuSheet.Z();
                return Unit.INSTANCE;
            }

            public MovieMenuAction() {
                super(1);
            }
        }
        menuSheet.onMenuSelected = new MovieMenuAction();
        ListBuilder menuItems = new ListBuilder<>();
        menuItems.add(new ContextMenu(14, "Watch Trailer", null, null, 12));
        if (Intrinsics.areEqual(movieResult.status(), "watching")) {
            menuItems.add(new ContextMenu(1, "Continue Watching", null, null, 12));
            menuItems.add(new ContextMenu(2, "Start Over", null, null, 12));
        } else {
            menuItems.add(new ContextMenu(2, "Play", null, null, 12));
        }
        ListBuilder openWith = new ListBuilder<>();
        Iterator<PlayerItem> iterator = getDetailViewModel().getPlaylistItems().iterator();
        // position is used only to guard against the index counter wrapping below zero.
        int position = 0;
        while (iterator.hasNext()) {
            PlayerItem playerItem = iterator.next();
            int nextPosition = position + 1;
            if (position < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Offsetting by 100 keeps player entries distinct from the fixed ids 1 to 14, as long
            // as player ids are not negative.
            openWith.add(new ContextMenu(playerItem.id() + 100, playerItem.name(), null, null, 12));
            position = nextPosition;
        }
        CollectionsKt.build(openWith);
        menuItems.add(new ContextMenu(5, "Open With", openWith, null, 8));
        if (!movieResult.isFavorite()) {
            menuItems.add(new ContextMenu(3, "Add to Favourites", null, null, 12));
        } else {
            menuItems.add(new ContextMenu(4, "Remove Favourite", null, null, 12));
        }
        if (z) {
            menuItems.add(new ContextMenu(8, "Sort Order", CollectionsKt.listOf(new MenuItem[]{new MenuItem(9, "Default"), new MenuItem(10, "A To Z"), new MenuItem(11, "Z To A"), new MenuItem(12, "Date Added")}), null, 8));
        }
        menuItems.add(new ContextMenu(13, "Report", null, null, 12));
        CollectionsKt.build(menuItems);
        menuSheet.setItems(menuItems);
        FragmentManager k = k();
        Intrinsics.checkNotNullExpressionValue(k, "childFragmentManager");
        menuSheet.show(k, null);
    }

    /**
     * Builds the series action sheet. It uses its own id mapping: 1 opens seasons, and 2 or 3
     * handle favourites. There is no "Open With" entry. Unlike the movie menu, the series title
     * must be non-null, or checkNotNullParameter throws.
     */
    public final void showSeriesMenu(@NotNull final SeriesResult seriesResult, boolean z) {
        Intrinsics.checkNotNullParameter(seriesResult, "series");
        final MenuSheet menuSheet = new MenuSheet();
        String title = seriesResult.title();
        Intrinsics.checkNotNullParameter(title, "<set-?>");
        menuSheet.title = title;
        final class SeriesMenuAction extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object input) {
                Menu it = (Menu) input;
                Intrinsics.checkNotNullParameter(it, "it");
                int id = it.id();
                if (id == 1) {
                    // Seasons are opened through openSeries, which routes through the shared
                    // mediaEvents instead of local navigation.
                    BaseDetailsFragment.this.openSeries(seriesResult.id());
                } else if (id == 2) {
                    BaseDetailsFragment.this.getDetailViewModel().addFavorite(seriesResult.id(), "series");
                } else if (id == 3) {
                    BaseDetailsFragment.this.getDetailViewModel().removeFavorite(seriesResult.id(), "series");
                } else if (id == 9) {
                    BaseDetailsFragment.this.getDetailViewModel().sortOrder.l(SortOrder.DEFAULT);
                } else if (id == 10) {
                    BaseDetailsFragment.this.getDetailViewModel().sortOrder.l(SortOrder.A_TO_Z);
                } else if (id == 11) {
                    BaseDetailsFragment.this.getDetailViewModel().sortOrder.l(SortOrder.Z_TO_A);
                } else if (id == 12) {
                    BaseDetailsFragment.this.getDetailViewModel().sortOrder.l(SortOrder.DATE_ADDED);
                } else if (id == 13) {
                    FragmentManager k = BaseDetailsFragment.this.k();
                    Intrinsics.checkNotNullExpressionValue(k, "childFragmentManager");
                    ReportDialog reportDialog = new ReportDialog();
                    String title2 = seriesResult.title();
                    // A null series title throws here, where the movie report uses a fallback
                    // text.
                    Intrinsics.checkNotNullParameter(title2, "value");
                    reportDialog.title = title2;
                    reportDialog.onReport = new SeriesReportCallback(BaseDetailsFragment.this, seriesResult);
                    reportDialog.show(k, null);
                } else if (id == 14) {
                    menuSheet.Z();
                    String trailerUrl = seriesResult.trailerUrl();
                    // With no trailer url, nothing is shown and the volume is left as it was.
                    if (trailerUrl != null) {
                        BaseDetailsFragment baseDetailsFragment = BaseDetailsFragment.this;
                        // ProgressCompleteAction sends volume 100 back when the trailer dialog
                        // invokes it, undoing the 0 sent below.
                        BaseDialog trailerDialog = new TrailerDialog(trailerUrl, new ProgressCompleteAction(baseDetailsFragment));
                        FragmentManager k2 = baseDetailsFragment.k();
                        Intrinsics.checkNotNullExpressionValue(k2, "childFragmentManager");
                        trailerDialog.show(k2, null);
                        // Mute the background playback while the trailer is shown
                        BaseDetailsFragment.this.getViewModel().volumeEvents.l(0.0F);
                    }
                }
                menuSheet.Z();
                return Unit.INSTANCE;
            }

            public SeriesMenuAction() {
                super(1);
            }
        }
        menuSheet.onMenuSelected = new SeriesMenuAction();
        ListBuilder menuItems = new ListBuilder<>();
        menuItems.add(new ContextMenu(14, "Watch Trailer", null, null, 12));
        menuItems.add(new ContextMenu(1, "Seasons & Episodes", null, null, 12));
        if (!seriesResult.isFavorite()) {
            menuItems.add(new ContextMenu(2, "Add to Favourites", null, null, 12));
        } else {
            menuItems.add(new ContextMenu(3, "Remove Favourite", null, null, 12));
        }
        if (z) {
            menuItems.add(new ContextMenu(8, "Sort Order", CollectionsKt.listOf(new MenuItem[]{new MenuItem(9, "Default"), new MenuItem(10, "A To Z"), new MenuItem(11, "Z To A"), new MenuItem(12, "Date Added")}), null, 8));
        }
        menuItems.add(new ContextMenu(13, "Report", null, null, 12));
        CollectionsKt.build(menuItems);
        menuSheet.setItems(menuItems);
        FragmentManager k = k();
        Intrinsics.checkNotNullExpressionValue(k, "childFragmentManager");
        menuSheet.show(k, null);
    }

    @Override
    public void z(@Nullable Bundle savedInstanceState) {
        super.z(savedInstanceState);
        // Registers the launcher for the external player, as registerForActivityResult does
        d.c_2 contract = new d.c_2();
        // This callback receives the external player's result for the launcher created below.
        SharedCallback callback = new SharedCallback(12, this);
        q_2 registryProvider = new q_2(this);
        // Throws once i is above 1, with the message that registration must happen before
        // creation.
        if (i > 1) {
            throw new IllegalStateException("Fragment " + this
                    + " is attempting to registerForActivityResult after being created. Fragments must call registerForActivityResult() before they are created (i.e. initialization, onAttach(), or onCreate()).");
        }
        // The same reference is passed to the listener and to the launcher, linking the two.
        AtomicReference reference = new AtomicReference<>();
        androidx.fragment.app.r_2 preAttachListener = new androidx.fragment.app.r_2(this, registryProvider, reference, contract, callback);
        // With i at 0 or more, the listener's a() runs immediately. Otherwise the listener is
        // queued in b0.
        if (i >= 0) {
            preAttachListener.a();
        } else {
            b0.add(preAttachListener);
        }
        this.playerLauncher = new androidx.fragment.app.o_2(reference);
    }
}
