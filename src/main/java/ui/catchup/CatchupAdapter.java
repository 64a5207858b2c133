/*
 * Shows a list of Catchup items as rows that display each item's title. onCreateViewHolder
 * inflates the program_item layout into an OptionItemBinding held by ProgramViewHolder, which
 * installs click and focus listeners built with this adapter. onBindViewHolder then sets the title
 * for the item at the given position. The nullable onItemClick and onItemFocus fields are left for
 * callers to assign.
 */
package ui.catchup;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import apkukrebrands.ltqdeluxe.venextv.R;

import b5.d_2;

import click.ClickHandler;

import com.welbera.dataprovider.models.Catchup;

import app.ui.menu.OptionItemBinding;

import diff.DiffCallback;

import eb.p_2;

import focus.FocusHandler;

import app.main.SelectableViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qb.l_2;

import app.util.ContextInflater;

public final class CatchupAdapter extends ListAdapter<Catchup, RecyclerView.ViewHolder> {
    @Nullable
    public l_2<? super Catchup, p_2> onItemFocus;
    @Nullable
    public l_2<? super Catchup, p_2> onItemClick;

    public CatchupAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder returns only ProgramViewHolder.
        ProgramViewHolder programHolder = (ProgramViewHolder) holder;
        Catchup data = getItem(position);
        ((TextView) programHolder.binding.txtTitle).setText(data.getTitle());
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ContextInflater.getInflater(parent).inflate(R.layout.program_item, parent, false);
        TextView txtTitle = (TextView) d_2.i(view, R.id.txt_title);
        // When no title view is found, creation fails with a NullPointerException naming the
        // txt_title resource.
        if (txtTitle == null) {
            String message = "Missing required view with ID: "
                    .concat(view.getResources().getResourceName(R.id.txt_title));
            throw new NullPointerException(message);
        }
        // The cast assumes the layout's root view is a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) view;
        OptionItemBinding binding = new OptionItemBinding(root, txtTitle, 1);
        return new ProgramViewHolder(binding);
    }

    public final class ProgramViewHolder extends SelectableViewHolder {
        public static final int VIEW_TYPE = 0;
        @NotNull
        public final OptionItemBinding binding;

        public ProgramViewHolder(OptionItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            View itemView = binding.getRoot();
            // Listeners are set once per holder, not on every bind, and each receives the adapter
            // and this holder.
            itemView.setOnClickListener(new ClickHandler(3, CatchupAdapter.this, this));
            itemView.setOnFocusChangeListener(new FocusHandler(1, CatchupAdapter.this, this));
        }
    }
}
