package app.guide

import app.repository.continuations.deleteFavorite
import kotlinx.coroutines.withContext as g
import kotlinx.coroutines.Dispatchers as r0_2

internal class RemoveFavoriteSuspend(
	private val viewModel: GuideViewModel,
	private val favoriteKey: String,
	private val favoriteType: Int,
)
{
	suspend operator fun invoke()
	{
		g(r0_2.IO) {
			// A favorite is matched on both its key and its type.
			viewModel.favoriteRepository.deleteFavorite(favoriteKey, favoriteType)
		}
	}
}
