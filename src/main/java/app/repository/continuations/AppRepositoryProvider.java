/*
 * A factory that builds a new AppRepository on each get() call from six injected suppliers. The
 * app id and themes directory come from dedicated factories passed in directly, and the other four
 * from generic providers.
 */
package app.repository.continuations;

import com.welbera.dataprovider.local.DPDatabase;

import config.AppSettings;

import di.AppIdFactory;
import di.ThemesDirFactory;

import java.io.File;

import data.network.ApiService;
import data.network.AuthInterceptor;

public final class AppRepositoryProvider implements dagger.internal.Factory {
    public final javax.inject.Provider<ApiService> apiProvider;
    public final javax.inject.Provider<AppSettings> settingsProvider;
    public final javax.inject.Provider<AuthInterceptor> authInterceptorProvider;
    public final javax.inject.Provider<String> appIdProvider;
    public final javax.inject.Provider<DPDatabase> databaseProvider;
    public final javax.inject.Provider<File> themesDirProvider;

    @Override
    public final Object get() {
        // Fetches in the order api, interceptor, settings, app id, database, themes dir, matching
        // the AppRepository constructor's parameter order.
        ApiService api = apiProvider.get();
        AuthInterceptor authInterceptor = authInterceptorProvider.get();
        AppSettings settings = settingsProvider.get();
        String id = appIdProvider.get();
        DPDatabase database = databaseProvider.get();
        File themesDir = themesDirProvider.get();
        return new AppRepository(api, authInterceptor, settings, id, database, themesDir);
    }

    /**
     * Parameters are positional: the second supplier becomes the auth interceptor and the third
     * the settings, so callers must pass them in that order, not in the order the fields are
     * declared.
     */
    public AppRepositoryProvider(
            javax.inject.Provider daggerProvider,
            javax.inject.Provider daggerProvider2,
            javax.inject.Provider daggerProvider3,
            AppIdFactory appIdFactory,
            javax.inject.Provider daggerProvider4,
            ThemesDirFactory themesDirFactory) {
        this.apiProvider = daggerProvider;
        this.authInterceptorProvider = daggerProvider2;
        this.settingsProvider = daggerProvider3;
        this.appIdProvider = appIdFactory;
        this.databaseProvider = daggerProvider4;
        this.themesDirProvider = themesDirFactory;
    }
}
