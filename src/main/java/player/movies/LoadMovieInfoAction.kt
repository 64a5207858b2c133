/*
 * Fetches remote movie info and publishes it only when non-null, keeping any earlier value
 * otherwise.
 */
package player.movies

class LoadMovieInfoAction(
    private val viewModel: MoviePlayerViewModel,
    private val movieId: Int
) {
    suspend fun run() {
        val info = viewModel.remoteRepository.getMovieInfo(movieId)

        if (info != null) {
            viewModel.movieInfoLiveData.value = info
        }
    }
}
