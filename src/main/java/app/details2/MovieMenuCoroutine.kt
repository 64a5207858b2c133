package app.details2

import app.dialog.TrailerDialog
import com.welbera.dataprovider.models.MovieResult

suspend fun BaseDetailsFragment.showMovieMenuInfo(movie: MovieResult) {
    val trailer = getDetailViewModel().getMovieTrailer(movie.id)
    if (trailer != null) {
        TrailerDialog(trailer) {
            getViewModel().progress.setValue(100f)
        }.show(childFragmentManager, null)
        // Progress is set to 0 while the trailer shows; the dialog's callback sets it back to 100.
        getViewModel().progress.setValue(0f)
    }
}
