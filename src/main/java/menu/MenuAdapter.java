/*
 * Shows Menu items as title rows in a RecyclerView, with list diffs computed by a DiffCallback.
 * onCreateViewHolder inflates menu_item, binds its title view and wraps the binding in a
 * MenuViewHolder, whose constructor attaches click and focus listeners given this adapter and the
 * holder. onBindViewHolder then only sets the row's title text. The two nullable function fields
 * start unset.
 */
package menu;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.main.SelectableViewHolder;

import databinding.MenuItemBinding;

import com.welbera.dataprovider.models.Menu;

import click.ItemClickListener;

import diff.DiffCallback;

import focus.ItemFocusListener;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

public final class MenuAdapter extends ListAdapter {
    @Nullable
    public Function2<? super Integer, ? super Menu, Unit> onItemClick;
    @Nullable
    public Function2<? super Integer, ? super Menu, Unit> onItemSelected;

    public MenuAdapter() {
        // The DiffCallback goes to ListAdapter, which uses it to compare old and new lists on each
        // submission.
        super(new DiffCallback<>());
    }

    public final class MenuViewHolder extends SelectableViewHolder {
        @NotNull
        public final MenuItemBinding binding;
        public static final int STABLE = 0;

        public MenuViewHolder(MenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Listeners are attached once per holder when it is created, not on each bind, so
            // recycling a row does not add more listeners.
            binding.getRoot().setOnClickListener(new ItemClickListener(7, MenuAdapter.this, this));
            binding.getRoot().setOnFocusChangeListener(new ItemFocusListener(4, MenuAdapter.this, this));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item, parent, false);
        int titleId = R.id.txt_title;
        // Returns null if the layout has no txt_title child, which leads to the exception below.
        TextView titleView = ViewBindings.findChildViewById(view, R.id.txt_title);
        if (titleView != null) {
            return new MenuViewHolder(new MenuItemBinding((ConstraintLayout) view, (ConstraintLayout) view, titleView, 2));
        }
        // The message names the missing view by its resource name, looked up from titleId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(titleId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        // getItem reads from the list last submitted to the adapter; the position comes from the
        // RecyclerView.
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        ((TextView) viewHolder.binding.title).setText(((Menu) item).getTitle());
    }
}
