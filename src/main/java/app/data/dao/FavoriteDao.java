package app.data.dao;

import com.welbera.dataprovider.models.Favorite;

import ce.h0_2;
import ib.d_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Favorites keyed by type and reference, with order and a removed flag used as a soft delete.
 */
public abstract class FavoriteDao extends TransactionalDao<Favorite> {
    @Nullable
    public abstract Object getMaxOrder(@NotNull String type, @NotNull d_2<? super Integer> continuation);

    /**
     * Returns favorites with updatedAt strictly after the given time, including removed ones.
     */
    @Nullable
    public abstract Object getFavoritesUpdatedAfter(long updatedAfter, @NotNull d_2<? super List<? extends Favorite>> continuation);

    @NotNull
    public abstract h0_2 observeFavorites();

    /**
     * Counts only entries not marked removed.
     */
    @Nullable
    public abstract Object isFavorite(@NotNull String type, int reference, @NotNull d_2<? super Boolean> continuation);
}
