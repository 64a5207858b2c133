package search;

import androidx.lifecycle.l0_2;

import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.MovieResult;
import com.welbera.dataprovider.models.SeriesResult;

import app.details2.DetailsViewModel;

import org.jetbrains.annotations.NotNull;

import rb.l_2;

import app.repository.continuations.ChannelRepository;
import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.MovieRepository;
import app.repository.continuations.RemoteRepository;
import repository.SearchRepository;
import app.repository.continuations.SeriesRepository;
import app.repository.continuations.WatchStatusRepository;

import app.util.AppPreferences;
import app.util.SingleEventLiveData;

import zd.e0_2;

/**
 * This view model for search keeps the query and one result stream each for channels, movies and
 * series.
 */
public final class ChannelsFactory extends DetailsViewModel {

    @NotNull
    public final ChannelRepository channelRepository;

    /**
     * Unlike the other result streams, this one is not final. Replacing it leaves observers of the
     * old instance without further values.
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

    @NotNull
    public l0_2 searchQuery;

    public ChannelsFactory(@NotNull SearchRepository searchRepository, @NotNull RemoteRepository remoteRepository, @NotNull ChannelRepository channelRepository, @NotNull MovieRepository movieRepository, @NotNull SeriesRepository seriesRepository, @NotNull WatchStatusRepository watchStatusRepository, @NotNull AppPreferences settings, @NotNull FavoriteRepository favoriteRepository, @NotNull e0_2 handler) {
        super(settings, favoriteRepository, null, remoteRepository, watchStatusRepository, handler);
        // These null checks run after the super call, so the base class gets its arguments before
        // they are checked.
        l_2.f(searchRepository, "searchRepository");
        l_2.f(remoteRepository, "remoteRepository");
        l_2.f(channelRepository, "channelRepository");
        l_2.f(movieRepository, "movieRepository");
        l_2.f(seriesRepository, "seriesRepository");
        l_2.f(watchStatusRepository, "watchStatusRepository");
        l_2.f(settings, "settings");
        l_2.f(favoriteRepository, "favoriteRepository");
        l_2.f(handler, "handler");
        this.searchRepository = searchRepository;
        this.channelRepository = channelRepository;
        this.movieRepository = movieRepository;
        this.seriesRepository = seriesRepository;
        // searchQuery is mutable too. Code that reassigns it must re-attach any observers.
        this.searchQuery = new l0_2();
        this.channelResults = new SingleEventLiveData<>();
        this.movieResults = new SingleEventLiveData<>();
        new SingleEventLiveData<>();
        this.seriesResults = new SingleEventLiveData<>();
    }
}
