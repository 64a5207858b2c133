/*
 * A repository over the programme DAO, built on BaseRepository with the settings and auth
 * interceptor. Its single lookup passes the channel's EPG id and the caller's continuation
 * straight to the DAO.
 */
package app.repository.continuations;

import config.AppSettings;

import app.data.dao.ProgramDao;

import data.network.AuthInterceptor;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class ProgramRepository extends BaseRepository {
    @NotNull
    public final ProgramDao programDao;

    /** The programme stored for the channel's EPG id, or null. */
    public final Object getCurrentProgram(@NotNull String epgChannelId, @NotNull kotlin.coroutines.Continuation<? super com.welbera.dataprovider.models.Program> continuation) {
        // Returns the DAO's value unchanged; under the suspend convention this may be the
        // suspension marker rather than the programme.
        return programDao.getProgram(epgChannelId, continuation);
    }

    public ProgramRepository(@NotNull AppSettings appSettings, @NotNull AuthInterceptor authInterceptor, @NotNull ProgramDao programDao) {
        // The base constructor gets settings and interceptor first, and the null checks follow.
        super(appSettings, authInterceptor);
        Intrinsics.checkNotNullParameter(appSettings, "settings");
        Intrinsics.checkNotNullParameter(authInterceptor, "authInterceptor");
        Intrinsics.checkNotNullParameter(programDao, "programDao");
        this.programDao = programDao;
    }
}
