package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.main.OptionAdapter;
import app.menu.Option;

/** A click on an option icon hands the option to the adapter's listener. */
public final class OptionClickListener implements View.OnClickListener {
    public final OptionAdapter adapter;
    public final OptionAdapter.OptionViewHolder holder;

    public OptionClickListener(int kind, OptionAdapter adapter, OptionAdapter.OptionViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        // Read at click time, so an item that has moved since binding still maps to the right
        // option.
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION means the holder is being removed or rebound. Such clicks are dropped, as
        // are clicks while no listener is set.
        if (position != RecyclerView.NO_POSITION && adapter.itemClickListener != null) {
            adapter.itemClickListener.invoke(adapter.getCurrentList().get(position));
        }
    }
}
