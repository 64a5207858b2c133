package api;

import data.network.AuthInterceptor;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Builds the app's OkHttp client from the builder (with the crash reporter's listener): the
 * authorization header first, then the logger, which hides that header.
 */
public final class NetworkModule implements dagger.internal.Factory<OkHttpClient> {
    public final Provider<AuthInterceptor> authInterceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingProvider;
    public final Provider<OkHttpClient.Builder> builderProvider;

    public NetworkModule(Provider authInterceptorProvider, Provider loggingProvider, Provider builderProvider) {
        this.authInterceptorProvider = authInterceptorProvider;
        this.loggingProvider = loggingProvider;
        this.builderProvider = builderProvider;
    }

    @Override
    public final OkHttpClient get() {
        OkHttpClient.Builder builder = builderProvider.get();
        // Application interceptors run in the order added, so the authorization header is already
        // on the request when the logger sees it.
        builder.addInterceptor(authInterceptorProvider.get());
        builder.addInterceptor(loggingProvider.get());
        // Each get() builds and returns a new client.
        return builder.build();
    }
}
