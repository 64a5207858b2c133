/*
 * The category DAO contract, built on TransactionalDao. The suspending calls take a trailing
 * Continuation and return Object: one deletes categories by id list and type, and one fetches the
 * ids of a type. The observe methods return Flow streams of categories filtered by type or name,
 * all categories, unlocked ones, or the category count.
 */
package app.data.dao;

import com.welbera.dataprovider.models.Category;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class CategoryDao extends TransactionalDao<Category> {
    @Nullable
    public abstract Object deleteByIdsAndType(@NotNull List<Integer> ids, @NotNull String type, @NotNull kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    @NotNull
    public abstract Flow observeCategoriesByType(@NotNull String type);

    @NotNull
    public abstract Flow observeCategoriesByName(@NotNull String type);

    @NotNull
    public abstract Flow observeAllCategories();

    @NotNull
    public abstract Flow observeUnlockedCategories();

    @Nullable
    public abstract Object getCategoryIdsByType(@NotNull String type, @NotNull kotlin.coroutines.Continuation<? super List<Integer>> continuation);

    @NotNull
    public abstract Flow observeCategoryCount();
}
