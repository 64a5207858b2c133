/*
 * Loads a section item's theme info on the IO dispatcher and caches it in appThemes by item id.
 */
package app.home

import app.repository.continuations.ThemeInfoContinuation
import com.welbera.dataprovider.models.SectionItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.loadThemeInfoCoroutine(sectionItem: SectionItem) =
    withContext(Dispatchers.IO) { ThemeInfoContinuation(repository, sectionItem.id) }.let {
        // Stored only when data is non-null and status is 2.
        it.data?.let { data ->
            if (it.status == 2) appThemes[sectionItem.id] = data
        }
    }
