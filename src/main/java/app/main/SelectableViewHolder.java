/*
 * Base view holder that sets the item_selector background on each row root when it is constructed,
 * so subclasses get it without setting it themselves.
 */
package app.main;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import apkukrebrands.ltqdeluxe.venextv.R;

import org.jetbrains.annotations.NotNull;

public abstract class SelectableViewHolder extends RecyclerView.ViewHolder {
    public SelectableViewHolder(@NotNull ViewGroup itemView) {
        super(itemView);
        itemView.setBackgroundResource(R.drawable.item_selector);
    }
}
