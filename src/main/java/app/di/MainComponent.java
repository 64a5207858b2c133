package app.di;

import android.app.Application;

import androidx.fragment.app.Fragment;

import com.google.common.collect.ImmutableMap;
import com.welbera.dataprovider.local.DPDatabase;
import com.welbera.androidiptv.main.home.HomeFragment;
import com.welbera.recording.RecordingRepository;
import com.welbera.recording.db.RecDatabase;

import app.guide.GuideFragment;
import app.guide.GuideViewModel;
import app.home.HomeViewModel;
import app.recording.RecordingViewModel;
import app.recording.RecordingsFragment;
import app.main.MainViewModel;
import app.main.OptionAdapter;
import app.main.PlaybackFragment;
import app.main.PlayerViewModelProvider;
import app.menu2.EventCategoriesViewModel;
import app.movies.MoviesViewModel;
import app.menu2.MenuFragment;
import app.menu3.HomeMenuFragment;
import app.programs.ProgramRepositoryProvider;
import app.repository.continuations.AppRepository;
import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.HistoryRepository;
import app.repository.continuations.MovieRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.RemoteRepository2;
import app.repository.continuations.SeriesRepository;
import app.repository.continuations.StorageRepository;
import app.repository.continuations.WatchStatusRepository;
import app.start.StartViewModel;
import app.sync.SyncRepositoryProvider;

import app.util.AppPreferences;


import app.sports.SportsEventViewModel;
import channels.ChannelGridFragment;
import channels.ChannelViewModel;
import chat.ChatAdapter;
import chat.ChatFragment;
import chat.ChatViewModel;
import content.ContentFragment;
import favorites.FavoritesFragment;
import movies.MoviesFragment;
import sports.SportsFragment;
import info.InfoFragment;
import menu.MenuAdapter;
import menu.MenuAdapterFactory;
import recordings.RecordingAdapter;
import search.SearchViewModel;

import javax.inject.Provider;

/**
 * The main screen's part of the graph: its view models (the shared main one and the activity's), the player,
 * the options adapter and the factory of its panes' fragments.
 */
public final class MainComponent {
    public final AppComponent component;

    public MainComponent(AppComponent component) {
        this.component = component;
    }

    /** The view-model factory of the main screen and of the panes it hosts. */
    public final Navigator navigator() {
        // A new player provider on each navigator() call. Its Application comes from the
        // component's context through ApplicationProvider.
        PlayerViewModelProvider mainViewModel = new PlayerViewModelProvider(new ApplicationProvider(component),
                new SyncRepositoryProvider(component), new ProgramRepositoryProvider(component), component.channelRepositoryProvider,
                component.playlistProvider, component.settingsProvider, component.exceptionHandlerProvider);
        // Keyed by view-model class. ImmutableMap's build throws on a duplicate key, so each class
        // appears once. The two MainViewModel and the two HomeViewModel classes are different
        // types.
        ImmutableMap viewModels = ImmutableMap.builder().put(StartViewModel.class, component.startViewModelFactory)
                .put(app.reminders.MainViewModel.class, component.viewModelFactory).put(MainViewModel.class, mainViewModel)
                .put(HomeViewModel.class, (Provider<HomeViewModel>) this::homeViewModel)
                .put(ChannelViewModel.class, (Provider<ChannelViewModel>) this::channelViewModel)
                .put(SearchViewModel.class, (Provider<SearchViewModel>) this::searchViewModel)
                .put(GuideViewModel.class, (Provider<GuideViewModel>) this::guideViewModel)
                .put(RecordingViewModel.class, (Provider<RecordingViewModel>) () -> new RecordingViewModel(
                        (Application) component.applicationHolder.get(), recordingRepository(), component.channelRepositoryProvider.get()))
                .put(ChatViewModel.class, (Provider<ChatViewModel>) () -> new ChatViewModel(
                        (RemoteRepository) component.watchStatusRepository.get(), component.exceptionHandlerProvider.get()))
                .put(MoviesViewModel.class, (Provider<MoviesViewModel>) this::moviesViewModel)
                .put(app.favorites.HomeViewModel.class, (Provider<app.favorites.HomeViewModel>) this::favoritesViewModel)
                .put(EventCategoriesViewModel.class, (Provider<EventCategoriesViewModel>) () -> new EventCategoriesViewModel(
                        (RemoteRepository) component.watchStatusRepository.get(), component.exceptionHandlerProvider.get()))
                .put(SportsEventViewModel.class, new app.settings.ServiceFactory(component.watchStatusRepository,
                        component.channelRepositoryProvider, component.exceptionHandlerProvider, 2))
                .build();
        // The map is handed over through a supplier. The result is cast to Navigator, which throws
        // if it is anything else.
        return (Navigator) new ServiceFactory(() -> viewModels, 4).get();
    }

    /** The home screen's view model, from the component's repositories, settings and error handler. */
    public final HomeViewModel homeViewModel() {
        // Each call builds a new view model over new repositories. The component's provider fields
        // are cast to the types the constructor takes, and a provider of another type fails here.
        return new HomeViewModel((AppRepository) component.favoriteRepository.get(),
                (RemoteRepository) component.watchStatusRepository.get(), movieRepository(), favoriteRepository(),
                seriesRepository(), component.channelRepositoryProvider.get(), historyRepository(), watchStatusRepository(),
                component.exceptionHandlerProvider.get(), component.playlistProvider.get());
    }

    /** The movies screen's view model: the movies' pages with the favourites, history and watch status beside them. */
    public final MoviesViewModel moviesViewModel() {
        // New repositories per call, as for the home screen.
        return new MoviesViewModel(movieRepository(), (RemoteRepository) component.watchStatusRepository.get(),
                favoriteRepository(), watchStatusRepository(), component.playlistProvider.get(), historyRepository(),
                component.exceptionHandlerProvider.get());
    }

    /** The favourites screen's view model: the favourites with the channels, movies and series they refer to. */
    public final app.favorites.HomeViewModel favoritesViewModel() {
        // Same repositories as the home screen, in this constructor's order.
        return new app.favorites.HomeViewModel((RemoteRepository) component.watchStatusRepository.get(),
                favoriteRepository(), component.channelRepositoryProvider.get(), movieRepository(), seriesRepository(),
                watchStatusRepository(), component.exceptionHandlerProvider.get(), historyRepository(),
                component.playlistProvider.get());
    }

    /** The channel grid's view model, from the component's channel repository and the favourites of the database. */
    public final ChannelViewModel channelViewModel() {
        // A new view model per call, sharing the component's channel repository.
        return new ChannelViewModel(component.channelRepositoryProvider.get(), (RemoteRepository) component.watchStatusRepository.get(),
                favoriteRepository(), component.exceptionHandlerProvider.get());
    }

    /** The search screen's view model: the database's search queries beside the repositories the home screen uses. */
    public final SearchViewModel searchViewModel() {
        // Read once so RemoteRepository2 and the view model get the same settings object.
        AppPreferences settings = component.playlistProvider.get();
        return new SearchViewModel(new RemoteRepository2(settings, component.repositoryProvider.get(),
                component.databaseProvider.get().searchDao()), (RemoteRepository) component.watchStatusRepository.get(),
                component.channelRepositoryProvider.get(), movieRepository(), seriesRepository(), watchStatusRepository(), settings,
                favoriteRepository(), component.exceptionHandlerProvider.get());
    }

    /** The guide's view model: channels with their programmes, favourites, recordings, reminders and reports. */
    public final GuideViewModel guideViewModel() {
        // The guide's reminders come from the main database; its recordings come from the
        // recordings database.
        Application application = (Application) component.applicationHolder.get();
        return new GuideViewModel(application, component.playlistProvider.get(), component.channelRepositoryProvider.get(),
                favoriteRepository(), recordingRepository(),
                new StorageRepository(component.databaseProvider.get().reminderDao()),
                (RemoteRepository) component.watchStatusRepository.get(), component.exceptionHandlerProvider.get());
    }

    /** The recordings of the recordings database. */
    public final RecordingRepository recordingRepository() {
        // From RecDatabase, a database apart from DPDatabase.
        return new RecordingRepository(RecDatabase.Companion.getDatabase((Application) component.applicationHolder.get()).recordingDao());
    }

    /** The movies of the database, with the settings and token their portal calls use. */
    private MovieRepository movieRepository() {
        return new MovieRepository(component.playlistProvider.get(), component.repositoryProvider.get(),
                component.databaseProvider.get().movieDao());
    }

    /** The series of the database, with the settings and token their portal calls use. */
    private SeriesRepository seriesRepository() {
        return new SeriesRepository(component.playlistProvider.get(), component.repositoryProvider.get(),
                component.databaseProvider.get().seriesDao());
    }

    /**
     * A new repository per call, over the DAO of the database the provider gives.
     */
    private FavoriteRepository favoriteRepository() {
        return new FavoriteRepository(component.databaseProvider.get().favoriteDao());
    }

    private HistoryRepository historyRepository() {
        return new HistoryRepository(component.databaseProvider.get().historyDao());
    }

    private WatchStatusRepository watchStatusRepository() {
        // Both DAOs come from the same database instance.
        DPDatabase database = component.databaseProvider.get();
        return new WatchStatusRepository(database.movieStatusDao(), database.seriesStatusDao());
    }

    /**
     * One navigator serves as the fragment's view-model factory and is handed to every pane
     * fragment made here.
     */
    public final void inject(PlaybackFragment fragment) {
        Navigator navigator = navigator();
        fragment.viewModelFactory = navigator;
        // Each provider builds a new fragment on every get. The home fragment comes from
        // ServiceFactory over the same navigator.
        Provider<Fragment> home = () -> (Fragment) new ServiceFactory(() -> navigator, 5).get();
        // HomeMenuFragment and MenuFragment share the single MenuAdapter instance.
        Provider<Fragment> homeMenu = () -> new HomeMenuFragment(navigator, (MenuAdapter) MenuAdapterFactory.SingletonHolder.INSTANCE.get());
        // Each grid gets its own new adapter.
        Provider<Fragment> channels = () -> new ChannelGridFragment(navigator, new adapters.ChannelAdapter());
        Provider<Fragment> chat = () -> new ChatFragment(navigator, new ChatAdapter());
        // Fragment factory keyed by class; a duplicate class makes build throw.
        fragment.fragmentFactory = new InjectingFragmentFactory(ImmutableMap.<Class<? extends Fragment>, Provider<Fragment>>builder()
                .put(HomeFragment.class, home).put(HomeMenuFragment.class, homeMenu).put(ChannelGridFragment.class, channels)
                .put(ContentFragment.class, () -> new ContentFragment(navigator)).put(InfoFragment.class, () -> new InfoFragment(navigator))
                .put(ChatFragment.class, chat).put(GuideFragment.class, () -> new GuideFragment(navigator))
                .put(RecordingsFragment.class, () -> new RecordingsFragment(navigator, new RecordingAdapter()))
                .put(MenuFragment.class, () -> new MenuFragment(navigator, (MenuAdapter) MenuAdapterFactory.SingletonHolder.INSTANCE.get()))
                .put(SportsFragment.class, () -> new SportsFragment(navigator))
                .put(FavoritesFragment.class, () -> new FavoritesFragment(navigator))
                .put(MoviesFragment.class, () -> new MoviesFragment(navigator)).build());
        // Taken from the component's provider when the fragment is injected.
        fragment.mediaPlayer = component.mediaPlayerProvider.get();
        fragment.optionsAdapter = new OptionAdapter();
    }
}
