/*
 * Fetches a movie by id on Dispatchers.IO and returns its trailer, or null when absent.
 */
package app.details2

import app.repository.continuations.movieInfoCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun DetailsViewModel.getMovieTrailer(id: Int): String? = withContext(handler) {
    withContext(Dispatchers.IO) {
        movieInfoCoroutine(repository, id)
    }?.trailer
}
