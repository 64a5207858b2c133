/*
 * Renumbers and timestamps the given favorites, then hands them to the FavoriteUpdate block on the
 * IO dispatcher.
 */
package app.favorites

import app.repository.continuations.FavoriteUpdate
import com.welbera.dataprovider.models.FavoriteWithData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

suspend fun FavoritesViewModel.updateFavorites(favorites: List<FavoriteWithData>) {
    withContext(
        Dispatchers.IO,
        FavoriteUpdate(
            favoriteRepository,
            favorites.mapIndexed { index, item ->
                item.apply {
                    // Positions are one-based in list order, so three items get 1, 2 and 3. The
                    // caller's items are changed in place, not copied.
                    this.position = index + 1
                    this.updatedAt = Date()
                }
            },
            null
        )
    )
}
