/*
 * Runs a two-way favourite sync: local favourites updated after the stored sync time are encrypted
 * and sent, and any favourites the server returns are written locally.
 */
package app.repository.continuations

suspend fun syncFavoritesBody(
    repository: RemoteRepository,
): Boolean {
    repository.checkSettings()

    // When no sync time is stored, this falls back to 0L, and that same value is sent to the
    // server.
    val lastSync = repository.settings.store.entry(repository.settings.lastSyncKey).read(Long::class) ?: 0L
    val aes = repository.aes
    val gson = repository.gson
    val favoritesDao = repository.favoriteDao

    val dataSent = gson.toJson(
        favoritesDao.getFavoritesUpdatedAfter(lastSync)
    )
    val dataEncrypted = aes.encrypt(dataSent)
    val response = repository.api.syncFavorites(
        dataEncrypted,
        lastSync
    )

    if (response.success) {
        response.data?.let { favorites ->
            favoritesDao.insertAll(favorites)
        }
    }
    return response.success
}
