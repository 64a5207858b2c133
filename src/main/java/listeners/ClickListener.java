package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.channels.ChannelAdapter;

import com.welbera.dataprovider.models.ChannelResult;

/**
 * A click on a list row; the variant names the list. Variant 2: a channel row of ChannelAdapter (the second
 * argument the adapter, the third the row's holder) hands the row's channel to the adapter's onItemClick.
 * (Variant 9, the episode rows of app.episodes2.EpisodeAdapter, is not written: that adapter is not in the build.)
 */
public final class ClickListener implements View.OnClickListener {
    public final int variant;
    public final Object owner;
    public final Object item;

    public ClickListener(int variant, Object owner, Object item) {
        this.variant = variant;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // Any variant other than 2 does nothing on click.
        if (variant == 2) {
            ChannelAdapter adapter = (ChannelAdapter) owner;
            // The position is read at click time; NO_POSITION means the row is being removed.
            int position = ((RecyclerView.ViewHolder) item).getBindingAdapterPosition();
            if (position == RecyclerView.NO_POSITION || adapter.onItemClick == null) return;
            // A null channel at that position drops the click.
            ChannelResult channel = adapter.peek(position);
            if (channel != null) adapter.onItemClick.invoke(channel);
        }
    }
}
