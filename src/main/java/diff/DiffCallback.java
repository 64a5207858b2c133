package diff;

import androidx.recyclerview.widget.DiffUtil;

/** Items that are equal are the same item with the same contents (the recordings list's rows). */
public final class DiffCallback<T> extends DiffUtil.ItemCallback<T> {
    @Override
    public boolean areItemsTheSame(T oldItem, T newItem) {
        // With equals used for both checks, a changed item counts as removed and re-added.
        return oldItem.equals(newItem);
    }

    @Override
    public boolean areContentsTheSame(T oldItem, T newItem) {
        return oldItem.equals(newItem);
    }
}
