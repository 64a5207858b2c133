package app.repository.continuations

import com.welbera.dataprovider.models.Favorite

suspend fun addFavoriteCoroutine(
    repository: FavoriteRepository,
    type: String,
    reference: Int,
) {
    // Appends after the highest existing order for type, so max 4 gives 5.
    val order = repository.dao.getMaxOrder(type) + 1
    val favorite = Favorite(type, reference, order, 0)
    repository.dao.insert(favorite)
}
