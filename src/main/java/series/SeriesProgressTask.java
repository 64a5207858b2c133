/*
 * A timer tick that moves progress saving onto the UI thread by posting a SeriesProgressUpdater to
 * the fragment's View read from N.
 */
package series;

import android.view.View;

import com.welbera.androidiptv.player.series.SeriesPlayerFragment;

import java.util.TimerTask;

public final class SeriesProgressTask extends TimerTask {
    public final SeriesPlayerFragment fragment;

    public SeriesProgressTask(SeriesPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        SeriesPlayerFragment seriesPlayerFragment = this.fragment;
        View view = seriesPlayerFragment.N;
        // With a null View, this tick does nothing.
        if (view != null) {
            view.post(new SeriesProgressUpdater(seriesPlayerFragment));
        }

    }
}
