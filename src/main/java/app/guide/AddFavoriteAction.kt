package app.guide

/**
 * Adds the key under the given favorite type.
 */
suspend fun GuideViewModel.AddFavoriteAction(key: String, type: Int) {
    favoriteRepository.addFavorite(key, type)
}
