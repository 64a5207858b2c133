/*
 * Groups the settings, auth interceptor, cipher, app id and API service into one object with final
 * fields, rejecting null for any of them. Each null check names its own label, e.g. "appId" for
 * the string argument. The fields are assigned only after all five checks pass, so a null argument
 * aborts construction before any field is set.
 */
package app.repository.continuations;

import core.AesCipher;
import config.AppSettings;

import data.network.ApiService;
import data.network.AuthInterceptor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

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

    public ApiConfig(@NotNull AppSettings appSettings, @NotNull AuthInterceptor authInterceptor, @NotNull AesCipher aesCipher, @NotNull String str, @NotNull ApiService apiService) {
        Intrinsics.checkNotNullParameter(appSettings, "settings");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        Intrinsics.checkNotNullParameter(aesCipher, "aes");
        Intrinsics.checkNotNullParameter(str, "appId");
        Intrinsics.checkNotNullParameter(apiService, "api");
        this.settings = appSettings;
        this.authInterceptor = authInterceptor;
        this.aes = aesCipher;
        this.appId = str;
        this.api = apiService;
    }
}
