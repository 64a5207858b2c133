/*
 * Dagger factory that builds a new MainViewModel on each get call from seven providers: the
 * application, the sync, program and channel repositories, app preferences, a push client and a
 * coroutine exception handler. The constructor takes the providers in the same order in which the
 * MainViewModel constructor takes its arguments. get asks each provider again on every call before
 * constructing the view model.
 */
package app.main;

import android.app.Application;

import app.di.ApplicationProvider;
import app.programs.ProgramRepositoryProvider;
import app.repository.continuations.ChannelRepository;
import app.repository.continuations.ProgramRepository;
import app.repository.continuations.SyncRepository;
import app.sync.SyncRepositoryProvider;
import app.util.AppPreferences;
import app.util.PushClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayerViewModelProvider implements Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<ProgramRepository> databaseProvider;
    /**
     * Despite its name, this supplies a CoroutineExceptionHandler, which goes to MainViewModel as
     * its last argument.
     */
    public final Provider<kotlinx.coroutines.CoroutineExceptionHandler> dispatcherProvider;
    public final Provider<AppPreferences> appPreferencesProvider;
    public final Provider<SyncRepository> syncRepositoryProvider;
    public final Provider<PushClient> preferencesProvider;
    public final Provider<ChannelRepository> settingsProvider;

    /**
     * Field names do not match their types: databaseProvider holds the ProgramRepository,
     * settingsProvider the ChannelRepository, and preferencesProvider the PushClient. The
     * assignments below must keep this pairing.
     */
    public PlayerViewModelProvider(ApplicationProvider daggerProvider, SyncRepositoryProvider daggerProvider2, ProgramRepositoryProvider daggerProvider3, Provider daggerProvider4, Provider daggerProvider5, Provider daggerProvider6, Provider daggerProvider7) {
        this.applicationProvider = daggerProvider;
        this.syncRepositoryProvider = daggerProvider2;
        this.databaseProvider = daggerProvider3;
        // The last four parameters are raw Providers, so their element types are checked only by
        // the casts in get, and a provider of the wrong type fails there with a
        // ClassCastException.
        this.settingsProvider = daggerProvider4;
        this.appPreferencesProvider = daggerProvider5;
        this.preferencesProvider = daggerProvider6;
        this.dispatcherProvider = daggerProvider7;
    }

    @Override
    public final Object get() {
        Application obj = (Application) this.applicationProvider.get();
        SyncRepository syncRepository = (SyncRepository) this.syncRepositoryProvider.get();
        ProgramRepository databaseRepository = (ProgramRepository) this.databaseProvider.get();
        ChannelRepository settings = (ChannelRepository) this.settingsProvider.get();
        AppPreferences cache = (AppPreferences) this.appPreferencesProvider.get();
        PushClient provider = (PushClient) this.preferencesProvider.get();
        kotlinx.coroutines.CoroutineExceptionHandler dispatcherProvider = (kotlinx.coroutines.CoroutineExceptionHandler) this.dispatcherProvider.get();
        // The argument order must match the MainViewModel constructor. The arguments have distinct
        // types, so a swapped pair does not compile.
        return new MainViewModel(obj, syncRepository, databaseRepository, settings, cache, provider, dispatcherProvider);
    }
}
