/*
 * On status 2 with data, posts the fetched app info to appItems and caches it under item.id.
 */
package app.home

import com.welbera.dataprovider.models.SectionItem

suspend fun loadAppInfoContinuation(viewModel: HomeViewModel, item: SectionItem) {
    val response = viewModel.repository.getAppInfo(item.id)

    if (response.status == 2) {
        response.data?.let {
            viewModel._appItems.value = it
            viewModel.appItemsBySection[item.id] = it
        }
    }
}
