package app.repository.continuations;

import app.data.dao.FavoriteDao;

import org.jetbrains.annotations.NotNull;

import rb.l_2;

/**
 * Thin holder of the favorites data access object.
 */
public final class FavoriteRepository {
    @NotNull
    public final FavoriteDao dao;

    public FavoriteRepository(@NotNull FavoriteDao favoriteDao) {
        l_2.f(favoriteDao, "dao");
        this.dao = favoriteDao;
    }
}
