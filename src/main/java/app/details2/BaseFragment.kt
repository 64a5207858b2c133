package app.details2

import androidx.fragment.app.viewModels
import app.details.ContentFragment
import app.details.ThemePreviewDialogInitializer
import app.di.NavigationViewModelFactory
import app.main.MainViewModel
import app.theme.preview.ThemePreviewDialog
import com.welbera.androidiptv.views.DetailsView
import com.welbera.dataprovider.models.MovieResult
import com.welbera.dataprovider.models.SeriesResult
import f9.ThemeOption

/**
 * The base of the content screens (home, series, episodes): the screen's details view model and
 * details pane, the main view model shared through the parent fragment (as BaseDetailsFragment
 * resolves it), and the menus a long click opens.
 */
abstract class BaseFragment(val factory: NavigationViewModelFactory) : ContentFragment() {

    /** The screen's own view model. */
    abstract val viewModel: DetailsViewModel

    /** The details pane, set when the view is made. */
    abstract var details: DetailsView

    val detailsView: DetailsView
        get() = details

    /** The view model the details pane and the menus act on. */
    abstract fun getDetailViewModel(): DetailsViewModel

    /** The player's view model, shared by every screen of the parent fragment. */
    val mainViewModel: MainViewModel by viewModels({ requireParentFragment() }) { factory }

    /** True once the screen's data was loaded, so a recreated view does not load it again. */
    var isDataLoaded = false

    /** The movie's menu: add it to or remove it from the favourites (menu ids 3 and 4). */
    fun showMovieMenu(movie: MovieResult, sort: Boolean) {
        // Read once when the menu opens; the action follows this value even if the favourite state
        // changes while the dialog is shown.
        val favorite = movie.isFavorite()
        // A null title gives an empty dialog title.
        showMenu(movie.title() ?: "", if (favorite) "Remove Favourite" else "Add to Favourites") {
            if (favorite) {
                getDetailViewModel().removeFavorite(movie.id(), "movie")
            } else {
                getDetailViewModel().addFavorite(movie.id(), "movie")
            }
        }
    }

    /** The series' menu: add it to or remove it from the favourites (menu ids 2 and 3). */
    fun showSeriesMenu(series: SeriesResult, sort: Boolean) {
        val favorite = series.isFavorite()
        showMenu(series.title() ?: "", if (favorite) "Remove Favourite" else "Add to Favourites") {
            if (favorite) {
                getDetailViewModel().removeFavorite(series.id(), "series")
            } else {
                getDetailViewModel().addFavorite(series.id(), "series")
            }
        }
    }

    /** A theme item opens the theme's preview: Apply stores the theme and restarts the screen, Close dismisses it. */
    fun showThemeMenu(option: ThemeOption) {
        // The initializer gets this fragment, whose viewModel2 holds the settings the theme is
        // stored in.
        ThemePreviewDialogInitializer(this).invoke(ThemePreviewDialog(option.theme))
    }

    /**
     * One-item list. A tap runs the action and then closes the dialog; closing it any other way
     * runs nothing.
     */
    private fun showMenu(title: String, item: String, action: () -> Unit) {
        androidx.appcompat.app.AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setItems(arrayOf(item)) { dialog, _ ->
                action()
                dialog.dismiss()
            }
            .show()
    }
}
