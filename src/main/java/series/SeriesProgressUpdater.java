/*
 * Saves a series episode's watch progress while the player is playing. It classifies the position
 * as watching or watched, then launches an UpdateWatchStatusJob in the player view model's scope
 * on the IO dispatcher plus its handler.
 */
package series;

import androidx.lifecycle.ViewModelKt;

import com.welbera.androidiptv.player.series.SeriesPlayerFragment;

import java.util.concurrent.TimeUnit;

import player.PlayerFragmentBase;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class SeriesProgressUpdater implements Runnable {
    public final SeriesPlayerFragment fragment;

    @Override
    public final void run() {
        PlayerFragmentBase playerFragmentBase = this.fragment;
        int flags = SeriesPlayerFragment.FLAGS;
        if (playerFragmentBase.getPlayer().isPlaying()) {
            // Less than two minutes left counts as watched.
            String status = this.fragment.getPlayer().getLength() - this.fragment.getPlayer().getCurrentPosition() > TimeUnit.MINUTES.toMillis(2) ? "watching" : "watched";
            EpisodeNavigator playerViewModel = this.fragment.getPlayerViewModel();
            // The position is read again here, so it can differ slightly from the one used for the
            // status.
            long currentPosition = this.fragment.getPlayer().getCurrentPosition();
            playerViewModel.getClass();
            BuildersKt.launch(ViewModelKt.getViewModelScope(playerViewModel), Dispatchers.getIO().plus(playerViewModel.handler), kotlinx.coroutines.CoroutineStart.DEFAULT, new UpdateWatchStatusJob(playerViewModel, currentPosition, status, null));
        }
    }

    public SeriesProgressUpdater(SeriesPlayerFragment fragment) {
        this.fragment = fragment;
    }
}
