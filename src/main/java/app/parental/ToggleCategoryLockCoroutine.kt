/*
 * Toggles a category's lock through ToggleLockCoroutine on the IO dispatcher; its result is
 * discarded and the function returns Unit.
 */
package app.parental

import app.repository.continuations.ToggleLockCoroutine
import com.welbera.dataprovider.models.Category
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ParentalCategoriesViewModel.toggleCategoryLockCoroutine(item: Category) {
    withContext(Dispatchers.IO) { ToggleLockCoroutine(
        categoryRepository,
        item
    ) }
}
