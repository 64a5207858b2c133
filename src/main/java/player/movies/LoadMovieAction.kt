/*
 * Fetches a movie by id and publishes it as the view model's movie.
 */
package player.movies

class LoadMovieAction(
    private val viewModel: MoviePlayerViewModel,
    private val movieId: Int
) {
    suspend fun run() {
        viewModel.movieLiveData.value = viewModel.movieRepository.fetchMovie(movieId)
    }
}
