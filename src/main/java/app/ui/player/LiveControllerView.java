/*
 * Custom FrameLayout for the live TV overlay. It inflates live_controller and binds its views by
 * hand into a root binding plus separate bindings for a playing panel and a paused panel, which
 * sit in a ViewSwitcher. The constructor looks up every required view and throws a
 * NullPointerException naming the first missing id, so a broken layout fails on creation. Each
 * setter stores its value in a field that the matching getter returns and pushes it to the views
 * of one or both panels; setPlayingState only switches which panel is shown.
 */
package app.ui.player;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import apkukrebrands.ltqdeluxe.venextv.R;

import com.welbera.androidiptv.views.IconView;

import databinding.LiveControllerBinding;
import databinding.LiveControllerPausedBinding;
import databinding.LiveControllerPlayingBinding;

import util.ViewUtils;

public final class LiveControllerView extends FrameLayout {
    /**
     * Root binding; setCurrentTime and setPlayingState use its current-time view and switcher
     * directly.
     */
    public final LiveControllerBinding binding;
    /**
     * The text and progress fields start empty or 0 and change only through their setters; the
     * views keep their layout text until a setter runs.
     */
    public String channelLogo = "";
    public String channelName = "";
    public String channelNumber = "";
    public String currentTime = "";
    public final IconView playBackward;
    public final IconView playForward;
    /**
     * Starts as PLAYING without calling setPlayingState, so the switcher shows its default child
     * until the setter is first called.
     */
    public PlayingState playingState = PlayingState.PLAYING;
    /**
     * Same panel binding objects that binding holds, kept here for the setters.
     */
    public final LiveControllerPlayingBinding playingBinding;
    public final LiveControllerPausedBinding pausedBinding;
    public int programProgress;
    public String programDescription = "";
    public String programEndTime = "";
    public String programStartTime = "";
    public String programTitle = "";

    public LiveControllerView(Context context) {
        super(context);
        // Inflated with attachToRoot false and then added by hand, so the layout's root becomes
        // the single child of this FrameLayout.
        View inflate = ViewUtils.getLayoutInflater(this).inflate(R.layout.live_controller, this, false);
        addView(inflate);
        // missingId tracks the id being looked up in the root layout; when a lookup returns null,
        // control falls out of the nested ifs to a throw that reads this variable, so the message
        // names exactly the view that was absent.
        int missingId = R.id.guideline1;
        // Each lookup searches the children of the given view by id, and a null result stops the
        // chain at that step.
        Guideline guideline = (Guideline) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.guideline1);
        if (guideline != null) {
            missingId = R.id.pausedView;
            View pausedView = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.pausedView);
            if (pausedView != null) {
                // Separate tracker for lookups inside pausedView; a failure there falls to the
                // throw at the end of the pausedView block.
                int pausedMissingId = R.id.guideline_paused_end;
                // The two guidelines are required but not kept; only the seek bar and three text
                // views go into the paused binding.
                if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(pausedView, R.id.guideline_paused_end)) != null) {
                    pausedMissingId = R.id.guideline_paused_start;
                    if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(pausedView, R.id.guideline_paused_start)) != null) {
                        pausedMissingId = R.id.program_progress;
                        AppCompatSeekBar appCompatSeekBar = (AppCompatSeekBar) androidx.viewbinding.ViewBindings.findChildViewById(pausedView, R.id.program_progress);
                        if (appCompatSeekBar != null) {
                            pausedMissingId = R.id.txt_program_end_time;
                            TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(pausedView, R.id.txt_program_end_time);
                            if (textView != null) {
                                pausedMissingId = R.id.txt_program_start_time;
                                TextView textView2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(pausedView, R.id.txt_program_start_time);
                                if (textView2 != null) {
                                    pausedMissingId = R.id.txt_program_title;
                                    TextView textView3 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(pausedView, R.id.txt_program_title);
                                    if (textView3 != null) {
                                        // The cast throws ClassCastException, rather than the
                                        // missing-view error, if the paused panel is not a
                                        // ConstraintLayout.
                                        ConstraintLayout pausedRoot = (ConstraintLayout) pausedView;
                                        // The paused binding is built as soon as its four views
                                        // are found, before the playing panel is checked.
                                        LiveControllerPausedBinding pausedViewBinding = new LiveControllerPausedBinding(appCompatSeekBar, textView, textView2, textView3);
                                        missingId = R.id.playingView;
                                        View playingView = androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.playingView);
                                        if (playingView != null) {
                                            // Tracker for lookups inside playingView; guideline1
                                            // is searched again here, separately from the one
                                            // found in the root.
                                            int playingMissingId = R.id.guideline1;
                                            if (((Guideline) androidx.viewbinding.ViewBindings.findChildViewById(playingView, R.id.guideline1)) != null) {
                                                playingMissingId = R.id.img_arrow_down;
                                                // arrowDown and arrowUp become playBackward and
                                                // playForward below.
                                                IconView arrowDown = (IconView) androidx.viewbinding.ViewBindings.findChildViewById(playingView, R.id.img_arrow_down);
                                                if (arrowDown != null) {
                                                    playingMissingId = R.id.img_arrow_up;
                                                    IconView arrowUp = (IconView) androidx.viewbinding.ViewBindings.findChildViewById(playingView, R.id.img_arrow_up);
                                                    if (arrowUp != null) {
                                                        playingMissingId = R.id.img_channel_logo;
                                                        ImageView imageView = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(playingView, R.id.img_channel_logo);
                                                        if (imageView != null) {
                                                            playingMissingId = R.id.program_progress;
                                                            ProgressBar progressBar = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(playingView, R.id.program_progress);
                                                            if (progressBar != null) {
                                                                playingMissingId = R.id.txt_channel_name;
                                                                TextView textView4 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(playingView, R.id.txt_channel_name);
                                                                if (textView4 != null) {
                                                                    playingMissingId = R.id.txt_channel_num;
                                                                    TextView textView5 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(playingView, R.id.txt_channel_num);
                                                                    if (textView5 != null) {
                                                                        playingMissingId = R.id.txt_program_desc;
                                                                        TextView textView6 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(playingView, R.id.txt_program_desc);
                                                                        if (textView6 != null) {
                                                                            playingMissingId = R.id.txt_program_start_time;
                                                                            TextView textView7 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(playingView, R.id.txt_program_start_time);
                                                                            if (textView7 != null) {
                                                                                playingMissingId = R.id.txt_program_title;
                                                                                TextView textView8 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(playingView, R.id.txt_program_title);
                                                                                if (textView8 != null) {
                                                                                    ConstraintLayout playingRoot = (ConstraintLayout) playingView;
                                                                                    // Argument order follows the lookups: the two
                                                                                    // arrows, the logo, the progress bar, then the name,
                                                                                    // number, description, start time and title text
                                                                                    // views.
                                                                                    LiveControllerPlayingBinding playingViewBinding = new LiveControllerPlayingBinding(arrowDown, arrowUp, imageView, progressBar, textView4, textView5, textView6, textView7, textView8);
                                                                                    missingId = R.id.switcher;
                                                                                    // The switcher and current time are searched in the
                                                                                    // root layout again, so the tracker switches back to
                                                                                    // missingId.
                                                                                    ViewSwitcher viewSwitcher = (ViewSwitcher) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.switcher);
                                                                                    if (viewSwitcher != null) {
                                                                                        missingId = R.id.txt_current_time;
                                                                                        TextView textView9 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(inflate, R.id.txt_current_time);
                                                                                        if (textView9 != null) {
                                                                                            ConstraintLayout root = (ConstraintLayout) inflate;
                                                                                            // The final fields are set only after every lookup
                                                                                            // succeeds, so a constructed view always has all
                                                                                            // bindings present.
                                                                                            this.binding = new LiveControllerBinding(root, guideline, pausedViewBinding, playingViewBinding, viewSwitcher, textView9);
                                                                                            this.playingBinding = playingViewBinding;
                                                                                            this.pausedBinding = pausedViewBinding;
                                                                                            this.playBackward = arrowDown;
                                                                                            this.playForward = arrowUp;
                                                                                            return;
                                                                                        }
                                                                                    }
                                                                                    // Reached when the switcher or the current-time text
                                                                                    // is missing from the root; missingId then holds
                                                                                    // R.id.switcher or R.id.txt_current_time.
                                                                                    throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                            // Reached when any playing-panel child is missing. For
                                            // example, if txt_channel_num is absent,
                                            // playingMissingId was just set to it, the check at
                                            // that step fails, and the message ends with that id's
                                            // resource name.
                                            throw new NullPointerException("Missing required view with ID: ".concat(playingView.getResources().getResourceName(playingMissingId)));
                                        }
                                        // Reached when playingView itself is missing, since
                                        // missingId was set to R.id.playingView just before that
                                        // lookup.
                                        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when a paused-panel child is missing, naming the id held in
                // pausedMissingId.
                throw new NullPointerException("Missing required view with ID: ".concat(pausedView.getResources().getResourceName(pausedMissingId)));
            }
        }
        // Reached when guideline1 or pausedView is missing from the root layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Each getter returns the field last written by its setter, or the initial value if that
     * setter has not run.
     */
    public final String getChannelLogo() {
        return this.channelLogo;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelNumber() {
        return this.channelNumber;
    }

    public final String getCurrentTime() {
        return this.currentTime;
    }

    /**
     * Returns the arrow-down icon from the playing panel.
     */
    public final IconView getPlayBackward() {
        return this.playBackward;
    }

    /**
     * Returns the arrow-up icon from the playing panel.
     */
    public final IconView getPlayForward() {
        return this.playForward;
    }

    public final PlayingState getPlayingState() {
        return this.playingState;
    }

    public final String getProgramDescription() {
        return this.programDescription;
    }

    public final String getProgramEndTime() {
        return this.programEndTime;
    }

    public final int getProgramProgress() {
        return this.programProgress;
    }

    public final String getProgramStartTime() {
        return this.programStartTime;
    }

    public final String getProgramTitle() {
        return this.programTitle;
    }

    public final void setChannelLogo(String str) {
        // The field is updated before the image is requested; the load itself runs through Coil's
        // shared ImageLoader for this context.
        this.channelLogo = str;
        ImageView imageView = this.playingBinding.imgChannelLogo;
        Context loaderContext = imageView.getContext();
        coil.ImageLoader imageLoader = coil.Coil.imageLoader(loaderContext);
        Context context = imageView.getContext();
        coil.request.ImageRequest.Builder requestBuilder = new coil.request.ImageRequest.Builder(context);
        requestBuilder.data(str);
        requestBuilder.target(imageView);
        // Requests the image decoded at 150 by 150 pixels, regardless of the view's size.
        requestBuilder.size(150, 150);
        // enqueue returns at once, and Coil sets the result on imageView when the load completes.
        imageLoader.enqueue(requestBuilder.build());
    }

    public final void setChannelName(String str) {
        this.channelName = str;
        // The channel name, number and description appear only in the playing panel.
        this.playingBinding.txtChannelName.setText(str);
    }

    public final void setChannelNumber(String str) {
        this.channelNumber = str;
        this.playingBinding.txtChannelNum.setText(str);
    }

    public final void setCurrentTime(String str) {
        this.currentTime = str;
        // The current time lives in the root layout, outside both panels, so it is not tied to
        // either switcher child.
        this.binding.txtCurrentTime.setText(str);
    }

    public final void setPlayingState(PlayingState playingState) {
        this.playingState = playingState;
        // Child 0 of the switcher is shown for PLAYING and child 1 for every other state, which
        // with this enum means PAUSED.
        if (playingState == PlayingState.PLAYING) {
            ((ViewSwitcher) this.binding.switcher).setDisplayedChild(0);
        } else {
            ((ViewSwitcher) this.binding.switcher).setDisplayedChild(1);
        }
    }

    public final void setProgramDescription(String str) {
        this.programDescription = str;
        this.playingBinding.txtProgramDesc.setText(str);
    }

    public final void setProgramEndTime(String str) {
        this.programEndTime = str;
        // The end time is shown only in the paused panel, while the start time and title go to
        // both panels.
        this.pausedBinding.txtProgramEndTime.setText(str);
    }

    public final void setProgramProgress(int progress) {
        this.programProgress = progress;
        // Both bars get the same value, so the progress matches whichever panel the switcher
        // shows; its range is set by each bar's maximum.
        this.playingBinding.programProgress.setProgress(progress);
        this.pausedBinding.programProgress.setProgress(progress);
    }

    public final void setProgramStartTime(String str) {
        this.programStartTime = str;
        this.playingBinding.txtProgramStartTime.setText(str);
        this.pausedBinding.txtProgramStartTime.setText(str);
    }

    public final void setProgramTitle(String str) {
        this.programTitle = str;
        this.playingBinding.txtProgramTitle.setText(str);
        this.pausedBinding.txtProgramTitle.setText(str);
    }

    /**
     * Selects which switcher child setPlayingState shows.
     */
    public enum PlayingState {
        PLAYING,
        PAUSED
    }
}
