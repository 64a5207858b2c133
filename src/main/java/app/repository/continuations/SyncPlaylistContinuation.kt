package app.repository.continuations

import com.welbera.dataprovider.models.Category
import com.welbera.dataprovider.models.Response
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * The playlist sync: live, movie and series categories, live channels, movies, series and the
 * guide, each fetched from the portal and written into the database. A part that fails is skipped
 * and the others still run: all stored gives COMPLETE, some PARTIAL, none FAILED. The progress goes
 * to repository.state (STARTED, WORKING, then COMPLETED, COMPLETED_WITH_ERROR or ERROR).
 */
suspend fun syncPlaylistBody(repository: SyncRepository): SyncRepository.SyncResult = withContext(Dispatchers.IO) {
    repository.state.value = SyncRepository.SyncState.STARTED
    // Runs once before any portal call, so every step below uses the stored token.
    repository.checkSettings()
    val api = repository.api
    val db = repository.database
    // Each portal request runs inside its own step, so a failed request fails only that step.
    val steps: List<suspend () -> Unit> = listOf(
        { syncCategories(repository, "live", api.getLiveCategories()) },
        { syncCategories(repository, "movie", api.getMovieCategories()) },
        { syncCategories(repository, "series", api.getSeriesCategories()) },
        { db.channelDao().insertAll(dataOf(api.getLiveChannels())) },
        {
            val movies = dataOf<com.welbera.dataprovider.models.Movie>(api.getMovies())
            val ids = movies.map { it.streamId }.toSet()
            // Stored movies the portal no longer lists are deleted before the insert. A missing id
            // list counts as empty. An empty portal list deletes every stored movie.
            db.movieDao().deleteMovies(db.movieDao().getAllMovieIds().orEmpty().filter { it !in ids })
            db.movieDao().insertAll(movies)
        },
        {
            val series = dataOf<com.welbera.dataprovider.models.Series>(api.getSeries())
            val ids = series.map { it.seriesId }.toSet()
            // This follows the same rule as movies: an empty portal list removes every stored
            // series.
            db.seriesDao().deleteSeriesByIds(db.seriesDao().getSeriesIds().orEmpty().filter { it !in ids })
            db.seriesDao().insertAll(series)
        },
        { syncGuide(repository) }
    )
    var done = 0
    for (step in steps) {
        // WORKING is set again before every step; observers get no step count.
        repository.state.value = SyncRepository.SyncState.WORKING
        try {
            step()
            done++
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }
    // With eight steps, 8 done gives COMPLETE, 0 done gives FAILED, and 1 to 7 give PARTIAL.
    when (done) {
        steps.size -> {
            repository.state.value = SyncRepository.SyncState.COMPLETED
            SyncRepository.SyncResult.COMPLETE
        }
        0 -> {
            repository.state.value = SyncRepository.SyncState.ERROR
            SyncRepository.SyncResult.FAILED
        }
        else -> {
            repository.state.value = SyncRepository.SyncState.COMPLETED_WITH_ERROR
            SyncRepository.SyncResult.PARTIAL
        }
    }
}

/** The guide step: downloads the programmes, drops those older than a day and stores the new ones. */
suspend fun syncGuide(repository: SyncRepository) = withContext(Dispatchers.IO) {
    val programs = repository.parser.fetchPrograms()
    // 24 * 60 * 60 * 1000 = 86,400,000 ms is one day. Deleting after the download means a failed
    // download leaves the old guide untouched.
    repository.database.programDao().deleteOlderThan(System.currentTimeMillis() - 24 * 60 * 60 * 1000L)
    repository.database.programDao().insertAll(programs)
}

private fun <T> dataOf(response: Response<out List<T>>?): List<T> {
    // A null or unsuccessful response throws, which fails its step. A success without data gives
    // an empty list, which the movie and series steps treat as "delete all".
    if (response == null || !response.success) throw IllegalStateException("The portal refused the request")
    return response.data ?: emptyList()
}

/**
 * Stores the categories of one type in the portal's order, keeping the parental lock of those
 * already known and removing those the portal no longer lists.
 */
private suspend fun syncCategories(repository: SyncRepository, type: String, response: Response<out List<Category>>?) {
    val dao = repository.database.categoryDao()
    val categories = dataOf(response)
    // The lock flags must be read before the rows are replaced, since the rows written below take
    // their lock from this set alone. first() takes the current list without waiting for changes.
    val locked = (dao.observeCategoriesByType(type).first() as List<*>).filterIsInstance<Category>()
        .filter { it.isLocked }.map { it.categoryId }.toSet()
    val ids = categories.map { it.categoryId }.toSet()
    dao.deleteByIdsAndType(dao.getCategoryIdsByType(type).orEmpty().filter { it !in ids }, type)
    // The index becomes the stored order, so position 0 is the portal's first category.
    dao.insertAll(categories.mapIndexed { index, c ->
        Category(c.categoryId, c.parentId, index, c.categoryName, type, c.categoryId in locked)
    })
}
