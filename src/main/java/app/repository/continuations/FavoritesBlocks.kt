package app.repository.continuations

import com.welbera.dataprovider.models.FavoriteWithData
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// The favourites screen's loaders run these blocks with withContext; the continuation each one is given is always
// null and not used.

/** The database's favourites with their titles and icons, in the user's order, as a flow. */
class SubscribeActionListener(
    private val repository: FavoriteRepository,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * Returns the flow without collecting it; the caller does the collecting.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.dao.observeFavorites()
}

/** Stores the favourites with their new positions. */
class FavoriteUpdate(
    private val repository: FavoriteRepository,
    private val favorites: List<FavoriteWithData>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Any? {
    /**
     * The favourites are written as given, so the positions must already be set on each item by
     * the caller.
     */
    override suspend fun invoke(scope: CoroutineScope): Any? = repository.dao.insertAll(favorites)
}

/** The series of that id, looked up as a withContext block. */
fun SeriesFetchContinuation(repository: SeriesRepository, seriesId: Int, completion: Continuation<*>?): suspend (CoroutineScope) -> Any? =
    { SeriesFetchContinuation(repository, seriesId) }
