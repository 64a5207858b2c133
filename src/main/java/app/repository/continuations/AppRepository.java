/*
 * A repository over the remote API, the local database and a themes directory, built on
 * BaseRepository with the settings and auth interceptor. Its three suspend-style lookups each
 * delegate to a continuation function in this package, passing this repository and the caller's
 * continuation. The clear-data and logout coroutines in this package work directly on its
 * themesDir, database and settings fields.
 */
package app.repository.continuations;

import com.welbera.dataprovider.local.DPDatabase;

import config.AppSettings;

import java.io.File;

import data.network.ApiService;
import data.network.AuthInterceptor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class AppRepository extends BaseRepository {
    @NotNull
    public final ApiService api;
    @NotNull
    public final String appId;
    @NotNull
    public final DPDatabase database;
    @NotNull
    public final File themesDir;

    public AppRepository(@NotNull ApiService apiService, @NotNull AuthInterceptor authInterceptor, @NotNull AppSettings appSettings, @NotNull String str, @NotNull DPDatabase database, @NotNull File file) {
        // The base constructor receives settings and interceptor before the null checks below run.
        super(appSettings, authInterceptor);
        Intrinsics.checkNotNullParameter(apiService, "api");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        Intrinsics.checkNotNullParameter(appSettings, "settings");
        Intrinsics.checkNotNullParameter(str, "appId");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(file, "themesDir");
        this.api = apiService;
        this.appId = str;
        this.database = database;
        this.themesDir = file;
    }

    /**
     * Follows the suspend calling convention: the Object returned is either the wrapped result or
     * the coroutine suspension marker, with the value delivered later through the continuation.
     */
    public final Object getAppInfo(int id, @NotNull kotlin.coroutines.Continuation<? super app.core.Result<com.welbera.dataprovider.models.AppItem>> continuation) {
        return AppInfoContinuationKt.AppInfoContinuation(this, id, continuation);
    }

    /**
     * The section id is passed through unchanged; the list of section items arrives wrapped in
     * app.core.Result.
     */
    public final Object getSectionItems(int sectionId, @NotNull kotlin.coroutines.Continuation<? super app.core.Result<java.util.List<com.welbera.dataprovider.models.SectionItem>>> continuation) {
        return SectionItemsContinuationKt.SectionItemsContinuation(this, sectionId, continuation);
    }

    public final Object getSections(@NotNull kotlin.coroutines.Continuation<? super app.core.Result<java.util.List<com.welbera.dataprovider.models.Section>>> continuation) {
        return SectionsContinuationKt.SectionsContinuation(this, continuation);
    }
}
