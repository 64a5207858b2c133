/*
 * Holds a series episode list and reloads it through a coroutine actor. Keys sent to loadJob are
 * handled by EpisodeActorCoroutine, which runs in the view model's scope on the main dispatcher
 * with the given exception handler. selectedSeries marks the current series and season;
 * getSelectedIndex exposes its series ID, and onReset sends it again to reload.
 */
package app.episodes;

import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.MutableLiveData;

import com.welbera.dataprovider.models.Episode;

import app.details.ThemedViewModel;

import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.internal.MainDispatcherLoader;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.HistoryRepository;
import app.repository.continuations.RemoteRepository;
import app.repository.continuations.WatchStatusRepository;

import app.util.AppPreferences;

public final class EpisodesViewModel extends ThemedViewModel {
    @Nullable
    public SeriesSeasonKey selectedSeries;
    @NotNull
    public final kotlinx.coroutines.channels.SendChannel loadJob;
    @NotNull
    public final MutableLiveData<List<Episode>> episodes = new MutableLiveData<>();
    @NotNull
    public final RemoteRepository remoteRepository;

    public EpisodesViewModel(@NotNull AppPreferences appPreferences, @NotNull FavoriteRepository favoriteRepository, @NotNull HistoryRepository historyRepository, @NotNull RemoteRepository remoteRepository, @NotNull WatchStatusRepository watchStatusRepository, @NotNull CoroutineExceptionHandler eventHandler) {
        super(appPreferences, favoriteRepository, historyRepository, remoteRepository, watchStatusRepository, eventHandler);
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(watchStatusRepository, "watchStatusRepository");
        Intrinsics.checkNotNullParameter(appPreferences, "settings");
        Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
        Intrinsics.checkNotNullParameter(eventHandler, "handler");
        this.remoteRepository = remoteRepository;

        // The actor starts at once with CoroutineStart.DEFAULT and is cancelled along with
        // viewModelScope when the view model is cleared.
        this.loadJob = kotlinx.coroutines.channels.ActorKt.actor(ViewModelKt.getViewModelScope(this), CoroutineContext.DefaultImpls.plus(MainDispatcherLoader.dispatcher, eventHandler), -1, kotlinx.coroutines.CoroutineStart.DEFAULT, null, new EpisodeActorCoroutine(this, null));
    }

    @Override
    public final int getSelectedIndex() {
        // Returns -1 when nothing is selected, else the series ID, e.g. key (7, 2) gives 7.
        SeriesSeasonKey seriesSeasonKey = this.selectedSeries;
        if (seriesSeasonKey != null) {
            return seriesSeasonKey.seriesId;
        }
        return -1;
    }

    @Override
    public final void onReset() {
        SeriesSeasonKey seriesSeasonKey = this.selectedSeries;
        if (seriesSeasonKey != null) {
            // offer does not suspend; its result is ignored, so a key the channel cannot take
            // right now is not resent.
            this.loadJob.offer(seriesSeasonKey);
        }
    }
}
