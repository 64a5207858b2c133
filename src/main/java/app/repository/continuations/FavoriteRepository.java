/*
 * Holds the favorite DAO, rejecting a null DAO at construction; it adds no queries of its own.
 */
package app.repository.continuations;

import app.data.dao.FavoriteDao;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class FavoriteRepository {
    @NotNull
    public final FavoriteDao dao;

    public FavoriteRepository(@NotNull FavoriteDao favoriteDao) {
        Intrinsics.checkNotNullParameter(favoriteDao, "dao");
        this.dao = favoriteDao;
    }
}
