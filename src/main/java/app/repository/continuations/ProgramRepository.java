package app.repository.continuations;

import config.AppSettings;

import app.data.dao.ProgramDao;

import data.network.AuthInterceptor;

import org.jetbrains.annotations.NotNull;

import rb.l_2;

/**
 * Repository for program data, using the shared base with its own data access object.
 */
public final class ProgramRepository extends BaseRepository {
    @NotNull
    public final ProgramDao programDao;

    /**
     * Each argument is checked for null before the base is built.
     */
    public ProgramRepository(@NotNull AppSettings appSettings, @NotNull AuthInterceptor authInterceptor, @NotNull ProgramDao programDao) {
        l_2.f(appSettings, "settings");
        l_2.f(authInterceptor, "authInterceptor");
        l_2.f(programDao, "programDao");
        super(appSettings, authInterceptor);
        this.programDao = programDao;
    }
}
