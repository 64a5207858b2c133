/*
 * Posts the movie response for an id to movies, whatever its status.
 */
package app.home

suspend fun loadMovieContinuation(viewModel: HomeViewModel, movieId: Int) {
    val response = viewModel.movieRepository.fetchMovie(movieId)
    viewModel._movies.value = response
}
