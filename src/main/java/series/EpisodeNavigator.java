/*
 * A playback view model for a series that tracks an episode list and the index of the episode
 * being played. getCurrentEpisode looks up the index in that list. SeriesProgressUpdater combines
 * the handler with the IO dispatcher when it saves watch progress.
 */
package series;

import com.welbera.dataprovider.models.Episode;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import player.PlaybackController;

import rb.l_2;

import app.repository.continuations.HistoryRepository;
import app.repository.continuations.WatchStatusRepository;

import app.util.AppPreferences;

import zd.e0_2;

public final class EpisodeNavigator extends PlaybackController {

    @NotNull
    public final e0_2 handler;

    /**
     * Must be assigned before getCurrentEpisode is called; when it is unassigned, that method ends
     * in a throw rather than returning null.
     */
    public Episode[] episodes;

    public int episodeIndex;

    @NotNull
    public final WatchStatusRepository repository;

    public EpisodeNavigator(@NotNull AppPreferences settings, @NotNull WatchStatusRepository repository, @NotNull HistoryRepository historyRepository, @NotNull e0_2 handler) {
        super(settings, historyRepository);
        l_2.f(settings, "settings");
        l_2.f(repository, "repository");
        l_2.f(historyRepository, "historyRepository");
        l_2.f(handler, "handler");
        this.repository = repository;
        this.handler = handler;
    }

    @Nullable
    public final Episode getCurrentEpisode() {
        Episode[] episodeArr = this.episodes;
        Episode episode = null;
        if (episodeArr == null) {
            l_2.m("episodes");
            throw null;
        } else if (this.episodeIndex >= 0 && this.episodeIndex <= episodeArr.length - 1) {
            episode = episodeArr[this.episodeIndex];
        }
        return episode;
    }

}
