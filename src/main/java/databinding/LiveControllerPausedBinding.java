package databinding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

/** Binding of live_controller_paused. */
public final class LiveControllerPausedBinding {
    public final AppCompatSeekBar programProgress;
    public final TextView txtProgramEndTime;
    public final TextView txtProgramStartTime;
    public final TextView txtProgramTitle;

    /**
     * programProgress here is a seek bar, while the playing binding's is a ProgressBar. The field
     * names repeat there, so keep the two apart.
     */
    public LiveControllerPausedBinding(AppCompatSeekBar programProgress, TextView txtProgramEndTime, TextView txtProgramStartTime,
            TextView txtProgramTitle) {
        this.programProgress = programProgress;
        this.txtProgramEndTime = txtProgramEndTime;
        this.txtProgramStartTime = txtProgramStartTime;
        this.txtProgramTitle = txtProgramTitle;
    }
}
