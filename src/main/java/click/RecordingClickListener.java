package click;

import android.view.View;

import com.welbera.recording.db.Recording;

import recordings.RecordingAdapter;

/** A click on a recording's row: the adapter's click action. The id is the merged listener's case (8). */
public final class RecordingClickListener implements View.OnClickListener {
    public final int id;
    public final RecordingAdapter adapter;
    public final Recording recording;

    public RecordingClickListener(int id, RecordingAdapter adapter, Recording recording) {
        this.id = id;
        this.adapter = adapter;
        this.recording = recording;
    }

    @Override
    public void onClick(View view) {
        // The recording is fixed when the listener is made. onItemClick is read at click time, and
        // a null handler ignores the click.
        if (adapter.onItemClick != null) {
            adapter.onItemClick.invoke(recording);
        }
    }
}
