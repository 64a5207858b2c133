/*
 * Builds the movies screen's view model. It hands the shared repositories, preferences and
 * exception handler to the base view model, keeps the movie repository for paging, and restores
 * the movie sort order from preferences. The sort order is read once, in the constructor, so a
 * later change to the stored preference is not seen by an existing instance.
 */
package app.movies;

import androidx.lifecycle.MutableLiveData;

import com.welbera.dataprovider.models.SortOrder;

import base.BaseViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.HistoryRepository;
import app.repository.continuations.MovieRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.WatchStatusRepository;

import app.util.AppPreferences;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class MoviesViewModel extends BaseViewModel {
    @NotNull
    public final MovieRepository movies;
    @NotNull
    public MutableLiveData<SortOrder> sortOrderLiveData;
    @NotNull
    public SortOrder sortOrder;

    public MoviesViewModel(@NotNull MovieRepository movieRepository, @NotNull RemoteRepository remoteRepository, @NotNull FavoriteRepository favoriteRepository, @NotNull WatchStatusRepository watchStatusRepository, @NotNull AppPreferences appPreferences, @NotNull HistoryRepository historyRepository, @NotNull CoroutineExceptionHandler eventHandler) {
        // The base constructor runs first, so the null checks below only fire after it has
        // received the arguments; each check names its own label, e.g. "settings" for
        // appPreferences.
        super(appPreferences, favoriteRepository, historyRepository, remoteRepository, watchStatusRepository, eventHandler);
        Intrinsics.checkNotNullParameter(movieRepository, "movieRepository");
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(watchStatusRepository, "watchStatusRepository");
        Intrinsics.checkNotNullParameter(appPreferences, "settings");
        Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
        Intrinsics.checkNotNullParameter(eventHandler, "handler");
        this.movies = movieRepository;
        // Starts with no value; nothing here posts the restored sortOrder into it.
        this.sortOrderLiveData = new MutableLiveData<>();
        // Looks up the stored sort order name as a String; null means no value is stored under
        // this key.
        String string = (String) appPreferences.store.entry("key_movie_sort_order2").read(Reflection.getOrCreateKotlinClass(String.class));
        // A missing value falls back to SortOrder.DEFAULT, while a stored name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        this.sortOrder = SortOrder.valueOf(string == null ? SortOrder.DEFAULT.name() : string);
    }
}
