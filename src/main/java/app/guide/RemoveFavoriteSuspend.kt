/*
 * Deletes the favorite identified by type and reference through the view model's favorite
 * repository, switching to the IO dispatcher for the call.
 */
package app.guide

import app.repository.continuations.deleteFavorite
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class RemoveFavoriteSuspend(
	private val viewModel: GuideViewModel,
	private val type: String,
	private val reference: Int,
)
{
	suspend operator fun invoke()
	{
		withContext(Dispatchers.IO) {
			viewModel.favoriteRepository.deleteFavorite(type, reference)
		}
	}
}
