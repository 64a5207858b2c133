/*
 * Builds and holds an application-wide dependency graph for IPTVApplication. The constructor
 * assigns every provider and factory field in a fixed order, building each object from fields set
 * earlier. The inject methods then copy values from that graph into the application and the two
 * activities. Providers wrapped in DoubleCheck hand out one cached instance, while the other
 * factories are stored bare. The worker factories and the activities' view-model factories are
 * each gathered into an ImmutableMap keyed by class. The binding accessors and mainComponent all
 * wrap this same component, so each sub-graph reads the fields set here.
 */
package app.di;

import app.integrity.check.SignatureGuard;

import android.content.Context;

import com.welbera.androidiptv.app.IPTVApplication;
import com.welbera.androidiptv.app.main.MainActivity;
import com.welbera.androidiptv.start.StartActivity;
import com.welbera.androidiptv.workmanager.ConfigWorker;
import com.welbera.androidiptv.workmanager.ExternalPlayerWorker;
import com.welbera.androidiptv.workmanager.FavoriteWorker;
import com.welbera.androidiptv.workmanager.SyncWorker;
import com.welbera.androidiptv.workmanager.WatchStatusWorker;
import com.welbera.dataprovider.local.DPDatabase;
import com.welbera.dataprovider.models.ThemeManifest;

import okhttp3.OkHttpClient;

import kotlinx.coroutines.CoroutineExceptionHandler;

import api.NetworkModule;
import api.TimeSource;
import config.ConfigStore;
import episodes.EpisodeRepository;
import factories.FactoryWrapper;
import app.settings2.DependencyFactory;
import interceptors.ThemeInterceptor;
import data.network.AuthInterceptor;
import data.network.AuthInterceptorProvider;
import app.cache.Shelf;
import app.ui.surface.ExoMediaPlayer;
import app.reminders.MainViewModel;
import reminders.ScopedFactory;
import app.repository.continuations.ApiConfig;
import app.repository.continuations.AppRepositoryProvider;
import app.repository.continuations.CategoryRepository;
import app.repository.continuations.ChannelRepository;
import app.settings.ServiceFactory;
import app.start.StartViewModel;
import app.ui.theme.ThemeViewModelFactory;
import app.util.AppPreferences;
import app.util.PushClient;
import work.WorkerFactoryMap;

public final class AppComponent implements ComponentInjector {
    /**
     * The application instance given to the constructor, kept as a plain Context.
     */
    public final Context context;

    /**
     * Cached SignatureGuard provider; inject(MainActivity) hands its single instance to the
     * activity's mainViewModel field.
     */
    public javax.inject.Provider<SignatureGuard> mainViewModelProvider;

    /**
     * Cached PushClient provider; within this class it is read by inject(MainActivity).
     */
    public javax.inject.Provider<PushClient> settingsProvider;

    public javax.inject.Provider<DPDatabase> databaseProvider;

    /**
     * Cached AuthInterceptor provider, so the network module and the sync, favorite, episode and
     * API-config wiring all share one interceptor.
     */
    public javax.inject.Provider<AuthInterceptor> repositoryProvider;

    public javax.inject.Provider<okhttp3.logging.HttpLoggingInterceptor> loggingInterceptorProvider;

    /**
     * Cached Bugsnag OkHttp plugin; the client builder is built from it, and
     * inject(IPTVApplication) hands the same instance to the application.
     */
    public javax.inject.Provider<com.bugsnag.android.okhttp.BugsnagOkHttpPlugin> preferencesProvider;

    public javax.inject.Provider<OkHttpClient.Builder> clientBuilderProvider;

    /**
     * Cached AppPreferences built from the shelf provider; both activities, several worker
     * factories and many repositories read this one instance.
     */
    public javax.inject.Provider<AppPreferences> playlistProvider;

    public ModuleProvider appIdProvider;

    public ModuleFactory repositoryFactory;

    /**
     * Dagger factory that returns the application passed to the constructor; it is the root of the
     * application-dependent bindings below.
     */
    public dagger.internal.Factory<IPTVApplication> applicationHolder;

    public ThemeViewModelFactory syncRepositoryFactory;

    public com.welbera.androidiptv.workmanager.SyncWorkerFactory syncWorkerFactory;

    public AppRepositoryProvider favoriteRepository;

    public com.welbera.androidiptv.workmanager.ConfigWorkerFactory configWorkerFactory;

    public EpisodeRepository watchStatusRepository;

    public com.welbera.androidiptv.workmanager.FavoriteWorkerFactory favoriteWorkerFactory;

    public com.welbera.androidiptv.workmanager.WatchStatusWorkerFactory watchStatusWorkerFactory;

    public com.welbera.androidiptv.workmanager.ExternalPlayerWorkerFactory externalPlayerWorkerFactory;

    public javax.inject.Provider<ApiConfig> apiConfigProvider;

    public javax.inject.Provider<CoroutineExceptionHandler> exceptionHandlerProvider;

    public javax.inject.Provider<ChannelRepository> channelRepositoryProvider;

    public javax.inject.Provider<CategoryRepository> categoryRepositoryProvider;

    public javax.inject.Provider<ExoMediaPlayer> mediaPlayerProvider;

    public javax.inject.Provider<ThemeManifest> themeManifestProvider;

    public javax.inject.Provider<ConfigStore> configProvider;

    public FactoryWrapper startViewModelFactory;

    public ScopedFactory viewModelFactory;

    public FactoryWrapper aesCipherFactory;

    public NetworkModule networkModule;

    public DependencyFactory apiServiceFactory;

    public javax.inject.Provider<Shelf> shelfProvider;

    public ModuleFactory seriesFactory;

    public ModuleProvider liveChannelFactory;

    public ModuleFactory categoryFactory;

    public ModuleFactory searchFactory;

    public ModuleProvider userProfileFactory;

    public ModuleProvider settingsFactory;

    public ModuleProvider accountFactory;

    public ModuleProvider playbackFactory;

    public ModuleFactory storageRepositoryFactory;

    public ModuleProvider applicationProvider;

    /**
     * Same object as this; each binding wrapper and MainComponent receives it so they can reach
     * the fields above.
     */
    public final AppComponent self = this;

    @Override
    public final void inject(StartActivity activity) {
        // preferences is the component's cached instance, while viewModelFactory is rebuilt on
        // every injection.
        activity.preferences = this.playlistProvider.get();
        activity.viewModelFactory = buildViewModelFactory();
    }

    @Override
    public final void inject(MainActivity mainActivity) {
        // All four values are read at injection time: preferences, the SignatureGuard and the
        // PushClient are cached per component, and the view-model factory is new per call.
        mainActivity.preferences = this.playlistProvider.get();
        mainActivity.mainViewModel = this.mainViewModelProvider.get();
        mainActivity.viewModelFactory = buildViewModelFactory();
        mainActivity.pushClient = this.settingsProvider.get();
    }

    @Override
    public final ReceiverBinding receiverBinding() {
        // Each binding accessor returns a new, stateless wrapper around the same component;
        // serviceBinding and newServiceBinding both produce a ServiceBinding.
        return new ReceiverBinding(this.self);
    }

    @Override
    public final void inject(IPTVApplication application) {
        // Copied to locals so each factory is null-checked and then placed in the map once; a
        // missing factory makes Guava's checkNotNull throw a NullPointerException whose message is
        // the worker class.
        com.welbera.androidiptv.workmanager.SyncWorkerFactory syncFactory = this.syncWorkerFactory;
        com.welbera.androidiptv.workmanager.ConfigWorkerFactory configFactory = this.configWorkerFactory;
        com.welbera.androidiptv.workmanager.FavoriteWorkerFactory favoriteFactory = this.favoriteWorkerFactory;
        com.welbera.androidiptv.workmanager.WatchStatusWorkerFactory watchStatusFactory = this.watchStatusWorkerFactory;
        com.welbera.androidiptv.workmanager.ExternalPlayerWorkerFactory externalPlayerFactory = this.externalPlayerWorkerFactory;
        com.google.common.base.Preconditions.checkNotNull(syncFactory, SyncWorker.class);
        com.google.common.base.Preconditions.checkNotNull(configFactory, ConfigWorker.class);
        com.google.common.base.Preconditions.checkNotNull(favoriteFactory, FavoriteWorker.class);
        com.google.common.base.Preconditions.checkNotNull(watchStatusFactory, WatchStatusWorker.class);
        com.google.common.base.Preconditions.checkNotNull(externalPlayerFactory, ExternalPlayerWorker.class);
        // Builds a map of 5 entries from alternating key/value pairs; each class must sit directly
        // before its factory.
        com.google.common.collect.ImmutableMap workerFactories = com.google.common.collect.ImmutableMap.of(
                SyncWorker.class, syncFactory, ConfigWorker.class, configFactory, FavoriteWorker.class, favoriteFactory, WatchStatusWorker.class, watchStatusFactory, ExternalPlayerWorker.class, externalPlayerFactory
        );
        // WorkManager resolves worker factories by class through this map, so any new worker needs
        // an entry both here and in the checks above.
        application.factory = new WorkerFactoryMap(workerFactories);
        // A new ThemeInterceptor is made on each call, but the config store and the Bugsnag plugin
        // come from cached providers, so repeated injection reuses those two objects.
        application.themeInterceptor = new ThemeInterceptor();
        application.configStore = this.configProvider.get();
        application.bsOkHttpPlugin = this.preferencesProvider.get();
    }

    /**
     * Maps view-model classes to their factories; currently 2 entries.
     */
    public final ViewModelProviderFactory buildViewModelFactory() {
        FactoryWrapper startFactory = this.startViewModelFactory;
        ScopedFactory mainFactory = this.viewModelFactory;
        // A null factory here throws a NullPointerException whose message is the view-model class
        // it was meant for.
        com.google.common.base.Preconditions.checkNotNull(startFactory, StartViewModel.class);
        com.google.common.base.Preconditions.checkNotNull(mainFactory, MainViewModel.class);
        // Each call builds a new map and ViewModelProviderFactory, but both entries point at the
        // same factory objects held in the fields.
        com.google.common.collect.ImmutableMap viewModelFactories = com.google.common.collect.ImmutableMap.of(StartViewModel.class, startFactory, MainViewModel.class, mainFactory);
        return new ViewModelProviderFactory(viewModelFactories);
    }

    @Override
    public final ProviderBinding providerBinding() {
        return new ProviderBinding(this.self);
    }

    @Override
    public final ComponentBinding componentBinding() {
        return new ComponentBinding(this.self);
    }

    @Override
    public final ServiceBinding serviceBinding() {
        return new ServiceBinding(this.self);
    }

    @Override
    public final WorkerBinding workerBinding() {
        return new WorkerBinding(this.self);
    }

    @Override
    public final DialogBinding dialogBinding() {
        return new DialogBinding(this.self);
    }

    @Override
    public final ObserverBinding observerBinding() {
        return new ObserverBinding(this.self);
    }

    @Override
    public final ServiceBinding newServiceBinding() {
        return new ServiceBinding(this.self);
    }

    @Override
    public final LifecycleBinding lifecycleBinding() {
        return new LifecycleBinding(this.self);
    }

    public AppComponent(IPTVApplication mainComponent) {
        // The application doubles as the Context; nothing else in the constructor reads this
        // field.
        this.context = mainComponent;
        // Fields wrapped by DoubleCheck.provider are shared providers, while the plain factory fields are
        // passed around unwrapped and may build a new instance on each request.
        this.repositoryProvider = dagger.internal.DoubleCheck.provider(AuthInterceptorProvider.Holder.INSTANCE);
        this.loggingInterceptorProvider = dagger.internal.DoubleCheck.provider(new LoggingInterceptorProvider());
        this.preferencesProvider = dagger.internal.DoubleCheck.provider(PluginProvider.Holder.INSTANCE);
        this.clientBuilderProvider = dagger.internal.DoubleCheck.provider(new ConverterProvider(this.preferencesProvider));
        // This one network module is reused by apiServiceFactory and by the sync repository's
        // ServiceFactory.
        this.networkModule = new NetworkModule(this.repositoryProvider, this.loggingInterceptorProvider, this.clientBuilderProvider);
        // aesCipherFactory is shared by apiServiceFactory (inside a ScopedFactory), the episode
        // repository and the API-config provider.
        this.aesCipherFactory = new FactoryWrapper(KeySpecProvider.Holder.INSTANCE, IvSpecProvider.Holder.INSTANCE, 17);
        // Wraps the application as a factory so other factories can depend on it; everything built
        // from applicationHolder sees this one instance.
        this.applicationHolder = dagger.internal.InstanceFactory.create(mainComponent);
        // apiServiceFactory is an uncached factory reused by the sync, favorite, episode and
        // API-config wiring below.
        this.apiServiceFactory = new DependencyFactory(DefaultUrlProvider.Holder.INSTANCE, this.networkModule, new ScopedFactory(this.aesCipherFactory, TimeSource.Holder.INSTANCE, 16), TimeSource.Holder.INSTANCE, new ModuleProvider(this.applicationHolder, 2), 1);
        this.shelfProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(this.applicationHolder, 2));
        // The preferences provider depends on the shelf provider, so the shelf must be set up
        // first.
        this.playlistProvider = dagger.internal.DoubleCheck.provider(new ModuleProvider(this.shelfProvider, 12));
        // The database provider needs both the application and the cached preferences, so it must
        // follow them; many repository factories below are built on it.
        this.databaseProvider = dagger.internal.DoubleCheck.provider(new ScopedFactory(this.applicationHolder, this.playlistProvider, 15));
        this.repositoryFactory = new ModuleFactory(this.databaseProvider, 14);
        // The sync repository combines the API, database, preferences, a network-backed service and
        // the auth interceptor; the sync worker factory below depends on it.
        this.syncRepositoryFactory = new ThemeViewModelFactory(this.apiServiceFactory, this.databaseProvider, this.playlistProvider, new ServiceFactory(this.networkModule, StringProvider.Holder.INSTANCE, this.repositoryFactory, 3), this.repositoryProvider, 1);
        this.syncWorkerFactory = new com.welbera.androidiptv.workmanager.SyncWorkerFactory(this.syncRepositoryFactory, this.playlistProvider);
        this.appIdProvider = new ModuleProvider(this.applicationHolder, 1);
        // The app-id lambda reads appIdProvider when it is called, not now; the file lambda builds
        // a fresh ModuleFactory on every call, so that value is not cached.
        this.favoriteRepository = new AppRepositoryProvider(this.apiServiceFactory, this.repositoryProvider, this.playlistProvider, () -> (String) this.appIdProvider.get(), this.databaseProvider, () -> (java.io.File) new ModuleFactory(this.applicationHolder, 3).get());
        // The config and external-player worker factories share favoriteRepository, just as the
        // favorite and watch-status worker factories share watchStatusRepository.
        this.configWorkerFactory = new com.welbera.androidiptv.workmanager.ConfigWorkerFactory(this.favoriteRepository);
        this.watchStatusRepository = new EpisodeRepository(this.playlistProvider, this.repositoryProvider, this.apiServiceFactory, this.databaseProvider, this.aesCipherFactory, TimeSource.Holder.INSTANCE, 2);
        this.favoriteWorkerFactory = new com.welbera.androidiptv.workmanager.FavoriteWorkerFactory(this.watchStatusRepository, this.playlistProvider);
        this.watchStatusWorkerFactory = new com.welbera.androidiptv.workmanager.WatchStatusWorkerFactory(this.watchStatusRepository, this.playlistProvider);
        this.externalPlayerWorkerFactory = new com.welbera.androidiptv.workmanager.ExternalPlayerWorkerFactory(this.favoriteRepository);
        this.themeManifestProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(this.applicationHolder, 1));
        // The config store needs the cached preferences and theme manifest, so
        // themeManifestProvider is assigned on the line before; inject(IPTVApplication) reads this
        // cached store.
        this.configProvider = dagger.internal.DoubleCheck.provider(new ScopedFactory(this.playlistProvider, this.themeManifestProvider, 19));
        this.mainViewModelProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(new ModuleProvider(this.applicationHolder, 3), 0));
        // startViewModelFactory and viewModelFactory are the two map values used by
        // buildViewModelFactory, so both must be set before any activity is injected.
        this.startViewModelFactory = new FactoryWrapper(this.favoriteRepository, this.playlistProvider, 16);
        this.applicationProvider = new ModuleProvider(this.applicationHolder, 0);
        this.storageRepositoryFactory = new ModuleFactory(new ModuleFactory(this.databaseProvider, 15), 19);
        this.viewModelFactory = new ScopedFactory(this.applicationProvider, this.storageRepositoryFactory, 0);
        this.settingsProvider = dagger.internal.DoubleCheck.provider(new ModuleProvider(this.applicationHolder, 13));
        this.apiConfigProvider = dagger.internal.DoubleCheck.provider(new DependencyFactory(this.playlistProvider, this.repositoryProvider, this.aesCipherFactory, this.appIdProvider, this.apiServiceFactory, 2));
        this.exceptionHandlerProvider = dagger.internal.DoubleCheck.provider(CoroutineErrorHandlerProvider.Holder.INSTANCE);
        this.channelRepositoryProvider = dagger.internal.DoubleCheck.provider(new ScopedFactory(new ModuleProvider(this.databaseProvider, 14), this.repositoryFactory, 17));
        this.categoryRepositoryProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(new ModuleFactory(this.databaseProvider, 11), 17));
        this.mediaPlayerProvider = dagger.internal.DoubleCheck.provider(new ModuleFactory(this.applicationHolder, 20));
        this.seriesFactory = new ModuleFactory(this.databaseProvider, 12);
        this.liveChannelFactory = new ModuleProvider(this.applicationHolder, 4);
        this.categoryFactory = new ModuleFactory(this.databaseProvider, 13);
        this.searchFactory = new ModuleFactory(this.databaseProvider, 16);
        this.userProfileFactory = new ModuleProvider(this.databaseProvider, 15);
        this.settingsFactory = new ModuleProvider(this.databaseProvider, 16);
        this.accountFactory = new ModuleProvider(this.databaseProvider, 18);
        this.playbackFactory = new ModuleProvider(this.databaseProvider, 17);
    }

    /** The main screen's part of the graph. */
    public final MainComponent mainComponent() {
        // Returns a new MainComponent on each call, each wrapping this same component and its
        // cached providers.
        return new MainComponent(this.self);
    }
}
