/*
 * A Dagger factory whose get builds one of two objects, chosen by kind. With kind 0 it builds a
 * ThemeViewModel from the five providers. With any other value it builds a SyncRepository from the
 * same five providers, read as different types. Each get call asks every provider again, so how
 * long the result and its parts live is set by how the providers are scoped.
 */
package app.ui.theme;

import com.welbera.dataprovider.local.DPDatabase;

import data.network.ApiService;
import data.network.AuthInterceptor;

import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.SyncRepository;
import app.repository.continuations.AppRepository;
import app.repository.continuations.RemoteRepository;

import app.util.AppPreferences;

import config.AppSettings;

import parser.ResponseParser;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ThemeViewModelFactory implements Factory {
    /**
     * 0 selects the ThemeViewModel branch, and every other value selects the SyncRepository
     * branch.
     */
    public final int kind;
    /**
     * The five provider slots are named after the ThemeViewModel branch. In the other branch they
     * supply ApiService, DPDatabase, AppSettings, ResponseParser and AuthInterceptor in that
     * order, and a provider of the wrong type fails with ClassCastException at the cast.
     */
    public final Provider remoteProvider;
    public final Provider repositoryProvider;
    public final Provider settingsProvider;
    public final Provider favoriteProvider;
    public final Provider handlerProvider;

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                {
                    RemoteRepository remoteRepository = (RemoteRepository) remoteProvider.get();
                    AppRepository appRepository = (AppRepository) repositoryProvider.get();
                    AppPreferences appPreferences = (AppPreferences) settingsProvider.get();
                    FavoriteRepository favoriteRepository = (FavoriteRepository) favoriteProvider.get();
                    CoroutineExceptionHandler eventHandler = (CoroutineExceptionHandler) handlerProvider.get();
                    // The constructor's argument order differs from the order the providers are
                    // read in; the preferences come first and the remote repository fourth.
                    return new ThemeViewModel(appPreferences, appRepository, favoriteRepository, remoteRepository, eventHandler);
                }
            default:
                {
                    ApiService apiService = (ApiService) remoteProvider.get();
                    DPDatabase database = (DPDatabase) repositoryProvider.get();
                    AppSettings appSettings = (AppSettings) settingsProvider.get();
                    ResponseParser responseParser = (ResponseParser) favoriteProvider.get();
                    AuthInterceptor authInterceptor = (AuthInterceptor) handlerProvider.get();
                    return new SyncRepository(apiService, database, appSettings, responseParser, authInterceptor);
                }
        }
    }

    /**
     * Kind comes last, after the five providers, and is fixed for the factory's lifetime.
     */
    public ThemeViewModelFactory(Provider remoteProvider, Provider repositoryProvider, Provider settingsProvider, Provider favoriteProvider, Provider handlerProvider, int kind) {
        this.kind = kind;
        this.remoteProvider = remoteProvider;
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.favoriteProvider = favoriteProvider;
        this.handlerProvider = handlerProvider;
    }
}
