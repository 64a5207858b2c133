package series;

import com.welbera.dataprovider.models.Episode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import player.PlaybackController;

import kotlin.jvm.internal.Intrinsics;

import app.repository.continuations.HistoryRepository;
import app.repository.continuations.WatchStatusRepository;

import app.util.AppPreferences;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class EpisodeNavigator extends PlaybackController {

    @NotNull
    public final CoroutineExceptionHandler handler;

    /**
     * This must be assigned before getCurrentEpisode is called.
     */
    public Episode[] episodes;

    /**
     * Writes are not range-checked. Reads should go through getCurrentEpisode.
     */
    public int episodeIndex;

    @NotNull
    public final WatchStatusRepository repository;

    public EpisodeNavigator(@NotNull AppPreferences settings, @NotNull WatchStatusRepository repository, @NotNull HistoryRepository historyRepository, @NotNull CoroutineExceptionHandler handler) {
        super(settings, historyRepository);
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(historyRepository, "historyRepository");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.repository = repository;
        this.handler = handler;
    }

    @Nullable
    public final Episode getCurrentEpisode() {
        Episode[] episodeArr = this.episodes;
        Episode episode = null;
        if (episodeArr == null) {
            Intrinsics.throwUninitializedPropertyAccessException("episodes");
            throw null;
        } else if (this.episodeIndex >= 0 && this.episodeIndex <= episodeArr.length - 1) {
            episode = episodeArr[this.episodeIndex];
        }
        return episode;
    }

}
