/*
 * Builds list rows from the row_item layout and keeps one child adapter per item view type for
 * subclasses. g inflates and binds a row, throwing if the layout lacks either of its two required
 * views. getAdapterForType creates an adapter through createAdapter the first time a view type is
 * seen and returns the cached one afterwards. ListAdapter compares item changes through
 * DiffCallback.
 */
package app.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import apkukrebrands.ltqdeluxe.venextv.R;

import databinding.RowItemBinding;

import diff.DiffCallback;

import java.util.HashMap;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.ContextInflater;

public abstract class RecyclerAdapterBase extends ListAdapter<Object, RecyclerAdapterBase.RowViewHolder> {
    @NotNull
    public final HashMap<Integer, RecyclerView.Adapter<? extends RecyclerView.ViewHolder>> adaptersByType = new HashMap<>();

    public RecyclerAdapterBase() {
        super(new DiffCallback<>());
        LazyKt.lazy(RecycledPoolFactory.INSTANCE);
    }

    /**
     * Called once per distinct view type, so each type gets its own instance.
     */
    @NotNull
    public abstract RecyclerView.Adapter createAdapter();

    @Override
    public final RecyclerView.ViewHolder g(RecyclerView recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches item views itself.
        View inflate = ContextInflater.from(recyclerView).inflate(R.layout.row_item, recyclerView, false);
        // Holds the ID checked last, so the exception names the view that was missing.
        int missingId = R.id.row_content;
        View findChildViewById = ViewBindings.findChildViewById(inflate, R.id.row_content);
        if (findChildViewById != null) {
            missingId = R.id.txt_row_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_row_title);
            if (textView != null) {
                RowItemBinding rowItemBinding = new RowItemBinding((LinearLayout) inflate, findChildViewById, textView, 3);
                return new RowViewHolder(rowItemBinding);
            }
        }
        // Reached when either view lookup returns null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Nullable
    public final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> getAdapterForType(int itemViewType) {
        if (!this.adaptersByType.containsKey(itemViewType)) {
            Integer key = Integer.valueOf(itemViewType);
            RecyclerView.Adapter createAdapter = createAdapter();
            this.adaptersByType.put(key, createAdapter);
        }
        return this.adaptersByType.get(itemViewType);
    }

    public final class RowViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final RowItemBinding binding;

        public RowViewHolder(@NotNull RowItemBinding rowItemBinding) {
            super((LinearLayout) rowItemBinding.root);
            this.binding = rowItemBinding;
        }
    }
}
