package app.details2

import app.dialog.TrailerDialog
import com.welbera.dataprovider.models.MovieResult

suspend fun BaseDetailsFragment.showMovieMenuInfo(movie: MovieResult) {
    val trailer = getDetailViewModel().getMovieTrailer(movie.id)
    if (trailer != null) {
        TrailerDialog(trailer) {
            getViewModel().progress.setValue(100f)
        }.show(childFragmentManager, null)
    }
    // Progress is reset to 0 right after show() returns, whether or not a trailer was found.
    getViewModel().progress.setValue(0f)
}
