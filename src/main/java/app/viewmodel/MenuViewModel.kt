package app.viewmodel

import androidx.lifecycle.viewModelScope
import app.menu.MenuItem
import app.repository.continuations.CategoryRepository
import app.util.AppPreferences
import app.util.SingleEventLiveData
import com.welbera.dataprovider.models.Menu
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The browse screen's category menu: the live categories that have channels, one menu row per
 * category (its id and name), kept up to date while the screen lives.
 */
class MenuViewModel(
    val categoryRepository: CategoryRepository,
    val settings: AppPreferences,
    val handler: CoroutineExceptionHandler,
) : app.navigation.MenuViewModel() {

    val menu = SingleEventLiveData<List<Menu>>()

    /** Fills the menu; every type but 1 and 2 (movie and series lists) lists the live categories. */
    fun populate(type: Int) {
        // Failures go to handler instead of crashing; the job ends when viewModelScope does, at
        // clear.
        viewModelScope.launch(handler) {
            // collectLatest drops a mapping still running when newer categories arrive. A null
            // name becomes an empty row title.
            categoryRepository.getCategories(true).collectLatest { categories ->
                menu.value = categories.map { MenuItem(it.categoryId, it.categoryName ?: "") }
            }
        }
    }
}
