package app.settings2;

import api.Api;
import data.network.AuthInterceptor;
import data.network.EncryptedResponseInterceptor;

import com.google.gson.Gson;

import core.AesCipher;
import core.AppSettings;
import core.NetworkConfig;

import fb.r_2;

import hf.c0_2;

import java.util.ArrayList;
import java.util.List;

import qe.a0_2;
import qe.w;

import app.repository.continuations.ApiConfig;
import app.repository.continuations.AppRepository;
import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.RemoteRepository;

import app.util.AppPreferences;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * One factory class serves three bindings, chosen by providerIndex. The meaning of each of the
 * five providers depends on that index.
 */
public final class DependencyFactory implements dagger.internal.Factory {
    public final javax.inject.Provider fifthProvider;
    public final javax.inject.Provider firstProvider;
    public final javax.inject.Provider fourthProvider;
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
        // 0 builds the settings view model, 1 builds the Api, and any other index builds an
        // ApiConfig.
        switch (this.providerIndex) {
            case 0: {
                AppPreferences settings = (AppPreferences) this.firstProvider.get();
                // The second provider is the remote repository but is passed fourth to the
                // constructor. Keep this mapping in step with the binding order.
                RemoteRepository repository = (RemoteRepository) this.secondProvider.get();
                AppRepository appRepository = (AppRepository) this.thirdProvider.get();
                FavoriteRepository favoriteRepository = (FavoriteRepository) this.fourthProvider.get();
                CoroutineExceptionHandler handler = (CoroutineExceptionHandler) this.fifthProvider.get();
                return new SettingsViewModel(settings, appRepository, favoriteRepository, repository, handler);
            }
            case 1: {
                w baseUrl = (w) this.firstProvider.get();
                a0_2 client = (a0_2) this.secondProvider.get();
                EncryptedResponseInterceptor encInterceptor = (EncryptedResponseInterceptor) this.thirdProvider.get();
                Gson gson = (Gson) this.fourthProvider.get();
                NetworkConfig networkConfig = (NetworkConfig) this.fifthProvider.get();
                Object api;
                // A static flag chooses between the configured builder and a bare one, so the same
                // factory can yield either kind of client.
                if (NetworkConfig.enabled) {
                    c0_2.a_2 builder = new c0_2.a_2();
                    List<String> pathSegments = baseUrl.g;
                    // The last path segment is empty only when the URL ends in a slash. For
                    // example, ".../api/" has segments ["api", ""] and passes, while ".../api" has
                    // ["api"] and fails.
                    if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
                        throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
                    }
                    builder.c = baseUrl;
                    // Copy of the injected client with the decrypting interceptor added
                    a0_2.a_2 clientBuilder = new a0_2.a_2();
                    // Every setting of the injected client is copied field by field. Adding the
                    // interceptor to the shared client instead would change it for all other
                    // users.
                    clientBuilder.a = client.i;
                    clientBuilder.b = client.j;
                    ArrayList interceptors = clientBuilder.c;
                    // The existing interceptors are copied first, so the decrypting one added
                    // below runs after all of them.
                    r_2.q(client.k, interceptors);
                    ArrayList networkInterceptors = clientBuilder.d;
                    r_2.q(client.l, networkInterceptors);
                    clientBuilder.e = client.m;
                    clientBuilder.f = client.n;
                    clientBuilder.g = client.o;
                    clientBuilder.h = client.p;
                    clientBuilder.i = client.q;
                    clientBuilder.j = client.r;
                    clientBuilder.k = client.s;
                    clientBuilder.l = client.t;
                    clientBuilder.m = client.u;
                    clientBuilder.n = client.v;
                    clientBuilder.o = client.w;
                    clientBuilder.p = client.x;
                    clientBuilder.q = client.y;
                    clientBuilder.r = client.z;
                    clientBuilder.s = client.A;
                    clientBuilder.t = client.B;
                    clientBuilder.u = client.C;
                    clientBuilder.v = client.D;
                    clientBuilder.w = client.E;
                    clientBuilder.x = client.F;
                    clientBuilder.y = client.G;
                    clientBuilder.z = client.H;
                    clientBuilder.A = client.I;
                    clientBuilder.B = client.J;
                    clientBuilder.C = client.K;
                    clientBuilder.D = client.L;
                    clientBuilder.c.add(encInterceptor);
                    builder.b = new a0_2(clientBuilder);
                    if_.a_2 converterFactory = new if_.a_2(gson);
                    // The Gson converter is registered on the builder used for the Api.
                    builder.d.add(converterFactory);
                    api = builder.a().b();
                } else {
                    api = new c0_2.a_2().a().b();
                }
                return (Api) api;
            }
            default:
                return new ApiConfig((AppSettings) this.firstProvider.get(), (AuthInterceptor) this.secondProvider.get(), (AesCipher) this.thirdProvider.get(), (String) this.fourthProvider.get(), (Api) this.fifthProvider.get());
        }
    }
}
