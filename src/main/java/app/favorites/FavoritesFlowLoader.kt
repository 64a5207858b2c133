/*
 * Loads favorites as a stream: the SubscribeActionListener block runs on the IO dispatcher and its
 * result is cast to a flow of favorite lists.
 */
package app.favorites

import app.repository.continuations.SubscribeActionListener
import com.welbera.dataprovider.models.FavoriteWithData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun FavoritesViewModel.loadFavorites() {
    (withContext(Dispatchers.IO, SubscribeActionListener(favoriteRepository, null)) as Flow<List<FavoriteWithData>>).collect {
        // Collection suspends the caller for as long as the flow emits, and each emitted list
        // replaces the previous value.
        favorites.value = it
    }
}
