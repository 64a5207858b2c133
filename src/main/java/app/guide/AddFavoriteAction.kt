package app.guide

import app.repository.continuations.addFavorite

/**
 * Adds the reference under the given favorite type.
 */
suspend fun GuideViewModel.AddFavoriteAction(type: String, reference: Int) {
    favoriteRepository.addFavorite(type, reference)
}
