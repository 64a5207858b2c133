/*
 * Flips a category's lock flag in place, then upserts it so the stored row matches.
 */
package app.repository.continuations

import com.welbera.dataprovider.models.Category

suspend fun ToggleLockCoroutine(
    repository: CategoriesRepository,
    category: Category
) {

        category.locked = !category.locked
        repository.dao.upsertCategory(category)

}
