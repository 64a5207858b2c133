package app.movies;

import androidx.lifecycle.l0_2;

import com.welbera.dataprovider.models.SortOrder2;

import details.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import rb.a0_2;
import rb.l_2;

import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.HistoryRepository;
import app.repository.continuations.MovieRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.WatchStatusRepository;

import app.util.AppPreferences;

import zd.e0_2;

/**
 * Movie screen state; the sort order is read once from preferences at construction.
 */
public final class MoviesViewModel extends BaseViewModel {
    @NotNull
    public final MovieRepository movies;
    @NotNull
    public l0_2 sortOrderLiveData;
    @NotNull
    public SortOrder2 sortOrder;

    public MoviesViewModel(@NotNull MovieRepository movieRepository, @NotNull RemoteRepository remoteRepository, @NotNull FavoriteRepository favoriteRepository, @NotNull WatchStatusRepository watchStatusRepository, @NotNull AppPreferences appPreferences, @NotNull HistoryRepository historyRepository, @NotNull e0_2 eventHandler) {
        l_2.f(movieRepository, "movieRepository");
        l_2.f(remoteRepository, "remoteRepository");
        l_2.f(favoriteRepository, "favoriteRepository");
        l_2.f(watchStatusRepository, "watchStatusRepository");
        l_2.f(appPreferences, "settings");
        l_2.f(historyRepository, "historyRepository");
        l_2.f(eventHandler, "handler");
        super(appPreferences, favoriteRepository, historyRepository, remoteRepository, watchStatusRepository, eventHandler);
        this.movies = movieRepository;
        // Starts with no value until something posts a sort order to it.
        this.sortOrderLiveData = new l0_2<>();
        // A missing entry falls back to the default order; a stored text that is not a constant
        // name makes valueOf throw.
        String string = (String) appPreferences.store.entry("key_movie_sort_order2").get(a0_2.a(String.class));
        this.sortOrder = SortOrder2.valueOf(string == null ? SortOrder2.DEFAULT.name() : string);
    }
}
