/*
 * RecyclerView list adapter for Option items, each shown as a single image inside a frame that
 * gets the selector background from SelectableViewHolder. Items are diffed through DiffCallback
 * when a new list is submitted. onCreateViewHolder inflates option_item and builds the binding by
 * hand. onBindViewHolder sets the icon and attaches an OptionClickListener to the row root. The
 * listener function kept in itemClickListener is reached through the item-selected getter and
 * setter.
 */
package app.main;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.viewbinding.ViewBindings;

import apkukrebrands.ltqdeluxe.venextv.R;

import app.diff.DiffCallback;
import app.listeners.OptionClickListener;
import app.menu.Option;
import app.ui.menu.OptionItemBinding;
import app.util.ContextInflater;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OptionAdapter extends ListAdapter<Option, OptionAdapter.OptionViewHolder> {

    /**
     * Null until it is set through setItemSelectedListener, and both accessor names refer to this
     * one field.
     */
    @Nullable
    public Function1<? super Option, Unit> itemClickListener;
    public final class OptionViewHolder extends SelectableViewHolder {

        @NotNull
        public final OptionItemBinding binding;
        public static final int VIEW_TYPE = 0;

        public OptionViewHolder(OptionItemBinding binding) {
            super((FrameLayout) binding.root);
            this.binding = binding;
        }
    }

    public OptionAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final void onBindViewHolder(OptionViewHolder holder, int position) {
        OptionViewHolder holder2 = holder;
        Object obj = getItem(position);
        Intrinsics.checkNotNullExpressionValue(obj, "getItem(position)");
        final Option item = (Option) obj;
        // A fresh click listener, holding this adapter and the holder, is set on every bind,
        // replacing any listener left from an earlier bind of a recycled row.
        OptionItemBinding binding = holder2.binding;
        ((FrameLayout) binding.root).setOnClickListener(new OptionClickListener(1, this, holder2));
        ((AppCompatImageView) binding.imgOption).setImageResource(item.iconRes);
    }

    @Override
    public final OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ContextInflater.layoutInflater(parent).inflate(R.layout.option_item, parent, false);
        int i = R.id.img_option;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.img_option);
        // A layout without img_option fails at once here, with the resource name in the message,
        // instead of failing later on a null view.
        if (appCompatImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
        FrameLayout frameLayout = (FrameLayout) view;
        OptionItemBinding binding = new OptionItemBinding(frameLayout, appCompatImageView, 0);
        return new OptionViewHolder(binding);
    }

    /** The options screen's name for the click listener. */
    @Nullable
    public final Function1<? super Option, Unit> getItemSelectedListener() {
        return itemClickListener;
    }

    public final void setItemSelectedListener(@Nullable Function1<? super Option, Unit> listener) {
        itemClickListener = listener;
    }
}
