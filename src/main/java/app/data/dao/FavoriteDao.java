package app.data.dao;

import com.welbera.dataprovider.models.Favorite;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Favorites keyed by type and reference, with order and a removed flag used as a soft delete.
 */
public abstract class FavoriteDao extends TransactionalDao<Favorite> {
    @Nullable
    public abstract Object getMaxOrder(@NotNull String type, @NotNull Continuation<? super Integer> continuation);

    /**
     * Returns favorites with updatedAt strictly after the given time, including removed ones.
     */
    @Nullable
    public abstract Object getFavoritesUpdatedAfter(long updatedAfter, @NotNull Continuation<? super List<? extends Favorite>> continuation);

    @NotNull
    public abstract Flow observeFavorites();

    /**
     * Counts only entries not marked removed.
     */
    public abstract Object isFavorite(@NotNull String type, int reference, @NotNull Continuation<? super Boolean> continuation);
}
