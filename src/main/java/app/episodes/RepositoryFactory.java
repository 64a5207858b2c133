/*
 * Builds, as a Dagger factory, one of three objects chosen by providerId, pulling dependencies
 * from six providers. The providers play different roles for each id, so the caller must pass them
 * in the order the chosen case reads them; a mismatch fails with ClassCastException at the first
 * wrong cast. Nothing is cached: each get asks every provider anew and returns a new instance.
 */
package app.episodes;

import com.google.gson.Gson;
import com.welbera.dataprovider.local.DPDatabase;

import core.AesCipher;
import config.AppSettings;

import kotlinx.coroutines.CoroutineExceptionHandler;

import movies.MovieViewModel;

import data.network.ApiService;
import data.network.AuthInterceptor;

import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.HistoryRepository;
import app.repository.continuations.MovieRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.WatchStatusRepository;

import app.util.AppPreferences;

public class RepositoryFactory implements dagger.internal.Factory {
    /**
     * 0 builds EpisodesViewModel, 1 builds MovieViewModel, and any other value builds
     * RemoteRepository.
     */
    public final int providerId;
    /**
     * What each provider supplies depends on providerId; see each case of get.
     */
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;
    public final javax.inject.Provider fourthProvider;
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider sixthProvider;

    @Override
    public final Object get() {
        switch (this.providerId) {
            // Providers one to six supply remote, favorite, watch-status, preferences, history and
            // handler, reordered here to suit the constructor.
            case 0:
                RemoteRepository remoteRepository = (RemoteRepository) this.firstProvider.get();
                FavoriteRepository favoriteRepository = (FavoriteRepository) this.secondProvider.get();
                WatchStatusRepository watchStatusRepository = (WatchStatusRepository) this.thirdProvider.get();
                AppPreferences appPreferences = (AppPreferences) this.fourthProvider.get();
                HistoryRepository historyRepository = (HistoryRepository) this.fifthProvider.get();
                CoroutineExceptionHandler handler = (CoroutineExceptionHandler) this.sixthProvider.get();
                return new EpisodesViewModel(appPreferences, favoriteRepository, historyRepository, remoteRepository, watchStatusRepository, handler);
            // The order here is movie repository, preferences, remote, watch-status, history and
            // handler, matching MovieViewModel's parameters.
            case 1:
                MovieRepository movieRepository = (MovieRepository) this.firstProvider.get();
                AppPreferences appPreferences2 = (AppPreferences) this.secondProvider.get();
                RemoteRepository remoteRepository2 = (RemoteRepository) this.thirdProvider.get();
                WatchStatusRepository watchStatusRepository2 = (WatchStatusRepository) this.fourthProvider.get();
                HistoryRepository historyRepository2 = (HistoryRepository) this.fifthProvider.get();
                CoroutineExceptionHandler handler2 = (CoroutineExceptionHandler) this.sixthProvider.get();
                return new MovieViewModel(movieRepository, appPreferences2, remoteRepository2, watchStatusRepository2, historyRepository2, handler2);
            default:
                // The providers supply settings, auth interceptor, API service, database, cipher
                // and Gson in constructor order.
                AppSettings appSettings = (AppSettings) this.firstProvider.get();
                AuthInterceptor authInterceptor = (AuthInterceptor) this.secondProvider.get();
                ApiService apiService = (ApiService) this.thirdProvider.get();
                DPDatabase dPDatabase = (DPDatabase) this.fourthProvider.get();
                AesCipher aesCipher = (AesCipher) this.fifthProvider.get();
                Gson gson = (Gson) this.sixthProvider.get();
                return new RemoteRepository(appSettings, authInterceptor, apiService, dPDatabase, aesCipher, gson);
        }
    }

    /**
     * providerId comes last, after the six providers in field order.
     */
    public RepositoryFactory(javax.inject.Provider daggerProvider, javax.inject.Provider daggerProvider2, javax.inject.Provider daggerProvider3, javax.inject.Provider daggerProvider4, javax.inject.Provider daggerProvider5, javax.inject.Provider daggerProvider6, int providerId) {
        this.providerId = providerId;
        this.firstProvider = daggerProvider;
        this.secondProvider = daggerProvider2;
        this.thirdProvider = daggerProvider3;
        this.fourthProvider = daggerProvider4;
        this.fifthProvider = daggerProvider5;
        this.sixthProvider = daggerProvider6;
    }
}
