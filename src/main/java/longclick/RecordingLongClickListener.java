package longclick;

import android.view.View;

import com.welbera.recording.db.Recording;

import recordings.RecordingAdapter;

/** A long click on a recording's row: the adapter's long-click action (its menu). The id is the merged listener's case (1). */
public final class RecordingLongClickListener implements View.OnLongClickListener {
    public final RecordingAdapter adapter;
    public final Recording recording;
    public final int id;

    public RecordingLongClickListener(RecordingAdapter adapter, Recording recording, int id) {
        this.adapter = adapter;
        this.recording = recording;
        this.id = id;
    }

    @Override
    public boolean onLongClick(View view) {
        // With no handler set nothing happens. The long click is still consumed by returning true,
        // so it never also counts as a plain click.
        if (adapter.onItemLongClick != null) {
            adapter.onItemLongClick.invoke(recording);
        }
        return true;
    }
}
