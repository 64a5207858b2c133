package focus;

import android.view.View;

import com.welbera.recording.db.Recording;

import recordings.RecordingAdapter;

/** A recording's row taking the focus: the adapter's focus action (the details panel). The id is the merged listener's case (2). */
public final class RecordingFocusListener implements View.OnFocusChangeListener {
    public final int id;
    public final RecordingAdapter adapter;
    public final Recording recording;

    public RecordingFocusListener(int id, RecordingAdapter adapter, Recording recording) {
        this.id = id;
        this.adapter = adapter;
        this.recording = recording;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus counts. The recording is the one bound when this listener was made,
        // so a rebound row needs a new listener.
        if (hasFocus && adapter.onItemFocus != null) {
            adapter.onItemFocus.invoke(recording);
        }
    }
}
