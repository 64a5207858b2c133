package click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.Menu;

import menu.MenuAdapter;

/** A click on a menu row (id 7): the adapter's onItemClick gets the row's position and item. */
public final class ItemClickListener implements View.OnClickListener {
    public final int id;
    public final MenuAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(int id, MenuAdapter adapter, RecyclerView.ViewHolder holder) {
        this.id = id;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Read at click time, since the row may have moved after it was bound.
        int position = holder.getBindingAdapterPosition();
        // NO_POSITION while the row is being removed or before layout; the click is then ignored.
        if (position == RecyclerView.NO_POSITION || adapter.onItemClick == null) return;
        adapter.onItemClick.invoke(position, (Menu) adapter.getCurrentList().get(position));
    }
}
