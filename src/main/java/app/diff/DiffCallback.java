package app.diff;

import android.annotation.SuppressLint;

import androidx.recyclerview.widget.DiffUtil;

/** Items that are equal are the same item with the same contents. */
public class DiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        // Identity is equality, so an item whose contents changed counts as removed plus inserted,
        // not as updated in place.
        return oldItem.equals(newItem);
    }

    @SuppressLint("DiffUtilEquals")
    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
