/*
 * Copies each category list from getCategories into viewModel.categories until the flow completes;
 * the argument is the negated isAdultAllowed result.
 */
package app.multiscreen

import kotlinx.coroutines.flow.collectLatest

/**
 * Load categories
 */
suspend fun LoadCategoriesCoroutine(viewModel: MultiscreenViewModel) {

    val adult = !viewModel.session.isAdultAllowed()
    viewModel.categoryRepository
        .getCategories(adult)
        .collectLatest { viewModel.categories.value = it }

}
