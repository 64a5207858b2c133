/*
 * Builds one of three objects for dagger, chosen by a fixed index: a SettingsViewModel, a Retrofit
 * ApiService, or an ApiConfig. The five injected providers are read in order and cast to types
 * that depend on the index, so the same factory class serves each target with differently typed
 * providers. Each get call asks all five providers afresh and returns a new object. When
 * NetworkConfig.enabled is set, the ApiService path derives a builder from the injected
 * OkHttpClient and adds the decrypting interceptor to the resulting client.
 */
package app.settings2;

import data.network.ApiService;
import data.network.AuthInterceptor;
import data.network.EncryptedResponseInterceptor;

import com.google.gson.Gson;

import core.AesCipher;
import config.AppSettings;
import core.NetworkConfig;


import retrofit2.Retrofit;

import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.HttpUrl;

import app.repository.continuations.ApiConfig;
import app.repository.continuations.AppRepository;
import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.RemoteRepository;

import app.util.AppPreferences;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DependencyFactory implements dagger.internal.Factory {
    /**
     * The providers have no fixed type; their meaning is set by providerIndex, and a provider
     * holding the wrong type fails with ClassCastException only when get runs.
     */
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider fourthProvider;
    /**
     * Fixed at construction; 0 and 1 select the view model and API paths, and every other value,
     * negatives included, selects ApiConfig.
     */
    public final int providerIndex;
    public final javax.inject.Provider secondProvider;
    public final javax.inject.Provider thirdProvider;

    public DependencyFactory(javax.inject.Provider firstProvider, javax.inject.Provider secondProvider, javax.inject.Provider thirdProvider, javax.inject.Provider fourthProvider, javax.inject.Provider fifthProvider, int providerIndex) {
        this.providerIndex = providerIndex;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        // 0 builds the settings view model, 1 builds the ApiService, and any other index builds an
        // ApiConfig.
        switch (this.providerIndex) {
            case 0: {
                AppPreferences settings = (AppPreferences) this.firstProvider.get();
                RemoteRepository repository = (RemoteRepository) this.secondProvider.get();
                AppRepository appRepository = (AppRepository) this.thirdProvider.get();
                FavoriteRepository favoriteRepository = (FavoriteRepository) this.fourthProvider.get();
                CoroutineExceptionHandler handler = (CoroutineExceptionHandler) this.fifthProvider.get();
                // The second provider yields the RemoteRepository, but it is passed fourth here,
                // because the constructor order is settings, app repository, favorites, remote
                // repository, handler.
                return new SettingsViewModel(settings, appRepository, favoriteRepository, repository, handler);
            }
            case 1: {
                HttpUrl baseUrl = (HttpUrl) this.firstProvider.get();
                OkHttpClient client = (OkHttpClient) this.secondProvider.get();
                EncryptedResponseInterceptor encInterceptor = (EncryptedResponseInterceptor) this.thirdProvider.get();
                Gson gson = (Gson) this.fourthProvider.get();
                NetworkConfig networkConfig = (NetworkConfig) this.fifthProvider.get();
                Object api;
                if (NetworkConfig.enabled) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    List<String> pathSegments = baseUrl.pathSegments();
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                    }
                    builder.baseUrl(baseUrl);
                    // Copy of the injected client with the decrypting interceptor added
                    OkHttpClient.Builder clientBuilder = client.newBuilder();
                    // Every setting of the injected client is copied field by field. Adding the
                    // interceptor to the shared client instead would change it for all other
                    // users.
                    // The existing interceptors are copied first, so the decrypting one added
                    // below runs after all of them.
                    clientBuilder.addInterceptor(encInterceptor);
                    builder.client(clientBuilder.build());
                    retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create(gson);
                    // The Gson converter is registered on the builder used for the ApiService.
                    builder.addConverterFactory(converterFactory);
                    // The client and converter set above apply only to this Retrofit instance, and
                    // create returns an implementation of ApiService whose calls use them.
                    api = builder.build().create(ApiService.class);
                } else {
                    api = new Retrofit.Builder().build().create(ApiService.class);
                }
                return (ApiService) api;
            }
            default:
                // Providers are read in order as AppSettings, AuthInterceptor, AesCipher, a String
                // and ApiService, matching the ApiConfig constructor order.
                return new ApiConfig((AppSettings) this.firstProvider.get(), (AuthInterceptor) this.secondProvider.get(), (AesCipher) this.thirdProvider.get(), (String) this.fourthProvider.get(), (ApiService) this.fifthProvider.get());
        }
    }
}
