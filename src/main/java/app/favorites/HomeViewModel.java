/*
 * Holds the state of a screen built from favorites, channels, movies and series: the constructor
 * hands the shared dependencies to BaseViewModel and keeps four repositories for this class. Every
 * LiveData holder is created empty in the constructor except selectedPosition, which starts at -1.
 * The remote, watch-status and history repositories, the exception handler and the preferences are
 * not stored in this class's own fields.
 */
package app.favorites;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;
import app.repository.continuations.ChannelRepository;
import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.HistoryRepository;
import app.repository.continuations.MovieRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.SeriesRepository;
import app.repository.continuations.WatchStatusRepository;
import app.util.AppPreferences;
import app.util.SingleEventLiveData;

import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.FavoriteWithData;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.SeriesResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class HomeViewModel extends BaseViewModel {
    @NotNull
    public final FavoriteRepository favoriteRepository;
    @NotNull
    public final ChannelRepository channelRepository;
    @NotNull
    public final MovieRepository movieRepository;
    @NotNull
    public final SeriesRepository seriesRepository;
    /**
     * Unlike the other holders, this field and selectedPosition are not final, so other code may
     * replace the instance that observers subscribed to.
     */
    @NotNull
    public SingleEventLiveData<Channel> channels;
    @NotNull
    public MutableLiveData<Integer> selectedPosition;
    @NotNull
    public final SingleEventLiveData<MovieResult> movies;
    @NotNull
    public final SingleEventLiveData<SeriesResult> series;
    @NotNull
    public final MutableLiveData<List<FavoriteWithData>> favorites;

    public HomeViewModel(@NotNull RemoteRepository repository, @NotNull FavoriteRepository favoriteRepository,
            @NotNull ChannelRepository channelRepository, @NotNull MovieRepository movieRepository,
            @NotNull SeriesRepository seriesRepository, @NotNull WatchStatusRepository watchStatusRepository,
            @NotNull CoroutineExceptionHandler handler, @NotNull HistoryRepository historyRepository, @NotNull AppPreferences settings) {
        // The arguments follow the base constructor's order, not this constructor's parameter
        // order, so the two lists must be matched by type when either signature changes.
        super(settings, favoriteRepository, historyRepository, repository, watchStatusRepository, handler);
        this.favoriteRepository = favoriteRepository;
        this.channelRepository = channelRepository;
        this.movieRepository = movieRepository;
        this.seriesRepository = seriesRepository;
        channels = new SingleEventLiveData<>();
        // Starting at -1 means observers get an Integer value at once instead of waiting for the
        // first post.
        selectedPosition = new MutableLiveData<>(-1);
        movies = new SingleEventLiveData<>();
        // created but never stored
        new SingleEventLiveData<>();
        series = new SingleEventLiveData<>();
        // Created with no initial value, so its value reads as null until something is posted.
        favorites = new MutableLiveData<>();
    }
}
