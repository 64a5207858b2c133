package app.guide

import app.repository.continuations.addFavorite

/**
 * Adds the key under the given favorite type.
 */
suspend fun GuideViewModel.AddFavoriteAction(key: String, type: Int) {
    favoriteRepository.addFavorite(key, type)
}
