package databinding;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.welbera.androidiptv.views.IconView;

/** Binding of live_controller_playing. */
public final class LiveControllerPlayingBinding {
    public final IconView imgArrowDown;
    public final IconView imgArrowUp;
    public final ImageView imgChannelLogo;
    /**
     * This is a plain ProgressBar; the paused layout uses a seek bar.
     */
    public final ProgressBar programProgress;
    public final TextView txtChannelName;
    public final TextView txtChannelNum;
    public final TextView txtProgramDesc;
    public final TextView txtProgramStartTime;
    public final TextView txtProgramTitle;

    /**
     * Arguments come in alphabetical order of field name, not screen order. Swapping two TextViews
     * still compiles, so keep the order exact.
     */
    public LiveControllerPlayingBinding(IconView imgArrowDown, IconView imgArrowUp, ImageView imgChannelLogo, ProgressBar programProgress,
            TextView txtChannelName, TextView txtChannelNum, TextView txtProgramDesc, TextView txtProgramStartTime, TextView txtProgramTitle) {
        this.imgArrowDown = imgArrowDown;
        this.imgArrowUp = imgArrowUp;
        this.imgChannelLogo = imgChannelLogo;
        this.programProgress = programProgress;
        this.txtChannelName = txtChannelName;
        this.txtChannelNum = txtChannelNum;
        this.txtProgramDesc = txtProgramDesc;
        this.txtProgramStartTime = txtProgramStartTime;
        this.txtProgramTitle = txtProgramTitle;
    }
}
