package app.repository.continuations;

import com.welbera.dataprovider.models.AccessToken;

import config.AppSettings;

import data.network.AuthInterceptor;

import kotlin.jvm.internal.Reflection;

/**
 * Base of the repositories that call the portal: before a request it gives the interceptor the
 * stored access token when it has none.
 */
public abstract class BaseRepository {
    public final AppSettings settings;
    public final AuthInterceptor authInterceptor;

    public BaseRepository(AppSettings settings, AuthInterceptor authInterceptor) {
        this.settings = settings;
        this.authInterceptor = authInterceptor;
    }

    public final void checkSettings() {
        // The stored token is read only while the interceptor holds none, so a token already set
        // is never overwritten. If the read gives null, the next call reads again.
        if (authInterceptor.accessToken == null) {
            authInterceptor.accessToken = (AccessToken) settings.store.entry(settings.tokenKey).read(Reflection.getOrCreateKotlinClass(AccessToken.class));
        }
    }

    /**
     * checkConfig, checkInitialized and ensureConfigured all just run checkSettings.
     */
    public final void checkConfig() {
        checkSettings();
    }

    public final void checkInitialized() {
        checkSettings();
    }

    public final void ensureConfigured() {
        checkSettings();
    }
}
