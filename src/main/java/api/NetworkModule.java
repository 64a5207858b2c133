package api;

import javax.inject.Provider;

import dagger.internal.Factory;
import data.network.AuthInterceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/** The shared OkHttp client: the plugin's builder with the auth header and the logging added. */
public final class NetworkModule implements Factory<OkHttpClient> {
    public final Provider<AuthInterceptor> authInterceptor;
    public final Provider<HttpLoggingInterceptor> logging;
    public final Provider<OkHttpClient.Builder> builder;

    public NetworkModule(Provider<AuthInterceptor> authInterceptor, Provider<HttpLoggingInterceptor> logging, Provider<OkHttpClient.Builder> builder) {
        this.authInterceptor = authInterceptor;
        this.logging = logging;
        this.builder = builder;
    }

    @Override
    public OkHttpClient get() {
        OkHttpClient.Builder clientBuilder = builder.get();
        clientBuilder.addInterceptor(authInterceptor.get());
        clientBuilder.addInterceptor(logging.get());
        return clientBuilder.build();
    }
}
