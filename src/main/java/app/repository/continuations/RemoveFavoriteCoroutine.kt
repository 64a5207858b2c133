package app.repository.continuations

import com.welbera.dataprovider.models.Favorite

/**
 * Removes a favourite the way the favourites table expects: the row is kept and marked removed
 * (updated now), so the next favourites sync sends the removal to the portal.
 */
suspend fun removeFavoriteCoroutine(
    repository: FavoriteRepository,
    type: String,
    reference: Int,
) {
    // This is an insert, not a delete, so the row survives for the next sync to send the removal.
    repository.dao.insert(Favorite(type, reference, 0, 1))
}
