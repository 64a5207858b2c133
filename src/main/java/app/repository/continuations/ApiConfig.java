package app.repository.continuations;

import config.AesCipher;
import config.AppSettings;

import data.network.ApiService;
import data.network.AuthInterceptor;

import org.jetbrains.annotations.NotNull;

import rb.l_2;

/**
 * Groups the settings, interceptor, cipher, app id and api needed for requests.
 */
public final class ApiConfig {
    @NotNull
    public final AesCipher aes;
    @NotNull
    public final ApiService api;
    @NotNull
    public final String appId;
    @NotNull
    public final AuthInterceptor authInterceptor;
    @NotNull
    public final AppSettings settings;

    /**
     * Each argument is checked for null before any field is set.
     */
    public ApiConfig(@NotNull AppSettings appSettings, @NotNull AuthInterceptor authInterceptor, @NotNull AesCipher aesCipher, @NotNull String str, @NotNull ApiService apiService) {
        l_2.f(appSettings, "settings");
        l_2.f(authInterceptor, "authInterceptor");
        l_2.f(aesCipher, "aes");
        l_2.f(str, "appId");
        l_2.f(apiService, "api");
        this.settings = appSettings;
        this.authInterceptor = authInterceptor;
        this.aes = aesCipher;
        this.appId = str;
        this.api = apiService;
    }
}
