/*
 * Exposes category lists from the DAO as flows, with a boolean choosing which DAO query backs the
 * flow.
 */
package app.repository.continuations;

import com.welbera.dataprovider.models.Category;

import app.data.dao.CategoryDao;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryRepository {
    @NotNull
    public final CategoryDao dao;

    public CategoryRepository(@NotNull CategoryDao categoryDao) {
        Intrinsics.checkNotNullParameter(categoryDao, "dao");
        this.dao = categoryDao;
    }

    @NotNull
    public final kotlinx.coroutines.flow.Flow<List<Category>> getCategories(boolean z) {
        // true returns observeCategoryCount(), while false calls observeCategoriesByName with
        // "live"; each call returns the DAO's flow as is.
        return z ? this.dao.observeCategoryCount() : this.dao.observeCategoriesByName("live");
    }
}
