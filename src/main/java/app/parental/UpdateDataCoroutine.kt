/*
 * Collects categories for a type code into categories: 1 gives movie, 2 gives series, and any
 * other value gives getCategories(true).
 */
package app.parental

import kotlinx.coroutines.flow.collect

suspend fun ParentalCategoriesViewModel.updateDataCoroutine(type: Int) = when (type) {
    1 -> categoryRepository.dao.getCategoriesByType("movie")
    2 -> categoryRepository.dao.getCategoriesByType("series")
    else -> categoryRepository.getCategories(true)
}.collect {
    categories.value = it
}
