/*
 * Records position and status for the view model's current movie; skipped while no movie is
 * loaded.
 */
package player.movies

class UpdateMovieStatusAction(
    private val viewModel: MoviePlayerViewModel,
    private val position: Long,
    private val status: String
) {
    suspend fun run() {
        val movie = viewModel.movieLiveData.value
        if (movie != null) {
            viewModel.watchStatusRepository.updateWatchStatus(movie.id, position, status)
        }
    }
}
