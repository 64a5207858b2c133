/*
 * Fetches a movie by id and publishes it to the view model.
 */
package app.favorites

suspend fun FavoritesViewModel.loadMovie(movieId: Int) {
    movieRepository.fetchMovie(movieId).let {
        movies.value = it
    }
}
