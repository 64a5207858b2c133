package app.guide

import app.repository.continuations.deleteFavorite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveFavoriteSuspend(
	private val viewModel: GuideViewModel,
	private val favoriteKey: String,
	private val favoriteType: Int,
)
{
	suspend operator fun invoke()
	{
		withContext(Dispatchers.IO) {
			// A favorite is matched on both its key and its type.
			viewModel.favoriteRepository.deleteFavorite(favoriteKey, favoriteType)
		}
	}
}
