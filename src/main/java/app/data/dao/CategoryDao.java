package app.data.dao;

import com.welbera.dataprovider.models.Category;

import ce.h0_2;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * DAO for categories; the Unlocked variants are meant for views that should not show locked
 * categories.
 */
public abstract class CategoryDao extends TransactionalDao<Category> {
    @Nullable
    public abstract Object deleteByIdsAndType(@NotNull List<Integer> ids, @NotNull String type, @NotNull ib.d_2<? super eb.p_2> continuation);

    @NotNull
    public abstract h0_2 observeByType(@NotNull String type);

    @NotNull
    public abstract h0_2 observeUnlockedByType(@NotNull String type);

    @NotNull
    public abstract h0_2 observeAll();

    @NotNull
    public abstract h0_2 observeUnlockedCategories();

    @Nullable
    public abstract Object getCategoryIdsByType(@NotNull String type, @NotNull ib.d_2<? super List<Integer>> continuation);

    @NotNull
    public abstract h0_2 observeCategoryCount();
}
