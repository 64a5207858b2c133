/*
 * Runs SectionItemsContinuation for a section id on the IO dispatcher and returns its result.
 */
package app.home

import app.repository.continuations.SectionItemsContinuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.loadSectionItemsCoroutine(sectionId: Int) =
    withContext(Dispatchers.IO) { SectionItemsContinuation(repository, sectionId) }
