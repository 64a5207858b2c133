/*
 * Holds what a search screen needs on top of DetailsViewModel. That means the search, channel,
 * movie and series repositories, the current query, and separate live data streams for channel,
 * movie and series results. LikeSearchQuery reads the search repository to run the LIKE search;
 * this class only stores the other repositories. Most constructor arguments are forwarded to the
 * base class, which receives null as its third argument.
 */
package search;

import androidx.lifecycle.MutableLiveData;

import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.SeriesResult;

import app.details2.DetailsViewModel;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import app.repository.continuations.ChannelRepository;
import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.MovieRepository;
import app.repository.continuations.RemoteRepository;
import repository.SearchRepository;
import app.repository.continuations.SeriesRepository;
import app.repository.continuations.WatchStatusRepository;

import app.util.AppPreferences;
import app.util.SingleEventLiveData;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SearchViewModel extends DetailsViewModel {

    @NotNull
    public final ChannelRepository channelRepository;

    /**
     * Unlike the movie and series streams, this field is not final, so it can be replaced.
     * Observers of the old object then stop getting values.
     */
    @NotNull
    public SingleEventLiveData<Channel> channelResults;

    @NotNull
    public final MovieRepository movieRepository;

    @NotNull
    public final SingleEventLiveData<MovieResult> movieResults;

    @NotNull
    public final SeriesRepository seriesRepository;

    @NotNull
    public final SingleEventLiveData<SeriesResult> seriesResults;

    @NotNull
    public final SearchRepository searchRepository;

    /**
     * A raw MutableLiveData, so any value type can be posted and readers must cast what they get.
     */
    @NotNull
    public MutableLiveData searchQuery;

    public SearchViewModel(@NotNull SearchRepository searchRepository, @NotNull RemoteRepository remoteRepository, @NotNull ChannelRepository channelRepository, @NotNull MovieRepository movieRepository, @NotNull SeriesRepository seriesRepository, @NotNull WatchStatusRepository watchStatusRepository, @NotNull AppPreferences settings, @NotNull FavoriteRepository favoriteRepository, @NotNull CoroutineExceptionHandler handler) {
        // super must run first, so the base class receives settings, favorites, remote, watch
        // status and handler before the null checks below run.
        super(settings, favoriteRepository, null, remoteRepository, watchStatusRepository, handler);
        Intrinsics.checkNotNullParameter(searchRepository, "searchRepository");
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(channelRepository, "channelRepository");
        Intrinsics.checkNotNullParameter(movieRepository, "movieRepository");
        Intrinsics.checkNotNullParameter(seriesRepository, "seriesRepository");
        Intrinsics.checkNotNullParameter(watchStatusRepository, "watchStatusRepository");
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.searchRepository = searchRepository;
        this.channelRepository = channelRepository;
        this.movieRepository = movieRepository;
        this.seriesRepository = seriesRepository;
        // Created with no value set, so observers of the query see nothing until one is posted.
        this.searchQuery = new MutableLiveData();
        this.channelResults = new SingleEventLiveData<>();
        this.movieResults = new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        this.seriesResults = new SingleEventLiveData<>();
    }
}
