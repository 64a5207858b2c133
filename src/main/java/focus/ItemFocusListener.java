package focus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.welbera.dataprovider.models.Menu;

import menu.MenuAdapter;

/** A menu row taking focus (id 4): the adapter's onItemSelected gets the row's position and item. */
public final class ItemFocusListener implements View.OnFocusChangeListener {
    public final int id;
    public final MenuAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public ItemFocusListener(int id, MenuAdapter adapter, RecyclerView.ViewHolder holder) {
        this.id = id;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The position is read at focus time, so inserts or removals since binding do not shift
        // it.
        int position = holder.getBindingAdapterPosition();
        // Nothing happens on losing focus, for a row being removed, or with no listener set.
        if (!hasFocus || position == RecyclerView.NO_POSITION || adapter.onItemSelected == null) return;
        adapter.onItemSelected.invoke(position, (Menu) adapter.getCurrentList().get(position));
    }
}
