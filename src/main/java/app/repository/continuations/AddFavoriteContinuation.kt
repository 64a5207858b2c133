package app.repository.continuations

import com.welbera.dataprovider.models.Favorite

suspend fun addFavoriteCoroutine(
    repository: FavoriteRepository,
    refId: String,
    type: Int,
) {
    // Appends after the highest existing order for refId, so max 4 gives 5.
    val order = repository.dao.getMaxOrder(refId) + 1
    val favorite = Favorite(refId, type, order, 0)
    repository.dao.insert(favorite)
}
