/*
 * A repository holding the API service, database and response parser used to sync the playlist,
 * built on BaseRepository with the settings and auth interceptor. syncPlaylist hands this
 * repository and the caller's continuation to a separate body function. A state flow, which holds
 * null until a first value is set, carries the sync progress, and two static accessors expose the
 * api and database fields.
 */
package app.repository.continuations;

import com.welbera.dataprovider.local.DPDatabase;

import config.AppSettings;

import data.network.ApiService;
import data.network.AuthInterceptor;

import org.jetbrains.annotations.NotNull;

import parser.ResponseParser;

import kotlin.jvm.internal.Intrinsics;

public final class SyncRepository extends BaseRepository {
    @NotNull
    public final ApiService api;
    @NotNull
    public final DPDatabase database;
    @NotNull
    public final ResponseParser parser;

    /**
     * Progress values published through the state flow; before any sync the flow holds null rather
     * than one of these.
     */
    public enum SyncState {
        STARTED,
        WORKING,
        COMPLETED,
        COMPLETED_WITH_ERROR,
        ERROR;

        SyncState() {}
    }

    /**
     * Outcome of a playlist sync: every part stored, some of them, or none.
     */
    public enum SyncResult {
        FAILED,
        PARTIAL,
        COMPLETE
    }

    /**
     * Progress of the running or last sync.
     */
    @NotNull
    public final kotlinx.coroutines.flow.MutableStateFlow<SyncState> state = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(null);

    /**
     * Fetches categories, channels, movies, series and the guide and stores them.
     */
    public final Object syncPlaylist(@NotNull kotlin.coroutines.Continuation<? super SyncResult> continuation) {
        // Returns the body's value directly; under the suspend convention this is either the
        // SyncResult or the suspension marker.
        return SyncPlaylistContinuationKt.syncPlaylistBody(this, continuation);
    }

    public SyncRepository(@NotNull ApiService apiService, @NotNull DPDatabase database, @NotNull AppSettings appSettings, @NotNull ResponseParser responseParser, @NotNull AuthInterceptor authInterceptor) {
        // Settings and interceptor go to the base class; the API, database and parser are stored
        // here only after every null check passes.
        super(appSettings, authInterceptor);
        Intrinsics.checkNotNullParameter(apiService, "api");
        Intrinsics.checkNotNullParameter(database, "database");
        Intrinsics.checkNotNullParameter(appSettings, "settings");
        Intrinsics.checkNotNullParameter(responseParser, "parser");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        this.api = apiService;
        this.database = database;
        this.parser = responseParser;
    }

    /**
     * Static accessor returning the api field unchanged; databaseOf does the same for the
     * database.
     */
    public static final ApiService apiOf(SyncRepository repository) {
        return repository.api;
    }

    public static final DPDatabase databaseOf(SyncRepository repository) {
        return repository.database;
    }
}
