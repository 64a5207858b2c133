/*
 * Runs loadSections inside the coroutine that loadData launches.
 */
package app.home

suspend fun loadDataContinuation(viewModel: HomeViewModel) {
    viewModel.loadSections()
}
