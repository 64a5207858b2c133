/*
 * Shows a paged list of channels, each as an icon and a name. onCreateViewHolder inflates the item
 * layout and binds its two views, throwing if either is absent. Each holder wires a click listener
 * and a focus listener that enlarges the focused item. onBindViewHolder loads the icon
 * asynchronously with Coil and sets the name text, while a DiffCallback compares items for paging
 * updates.
 */
package app.ui.channels;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import coil.Coil;

import apkukrebrands.ltqdeluxe.venextv.R;

import androidx.viewbinding.ViewBindings;

import app.main.SelectableViewHolder;

import com.welbera.dataprovider.models.ChannelResult;

import app.ui.menu.SearchChannelBinding;

import diff.DiffCallback;

import kotlin.Unit;

import androidx.paging.PagingDataAdapter;

import coil.ImageLoader;

import listeners.ClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import app.util.ContextInflater;

public class ChannelAdapter extends PagingDataAdapter<ChannelResult, RecyclerView.ViewHolder> {
    /**
     * Null means no callback is set. Being public and non-final, it can be assigned after the
     * adapter is built.
     */
    @Nullable
    public Function1<? super ChannelResult, Unit> onItemClick;

    public final class ChannelViewHolder extends SelectableViewHolder {
        public static final int DEFAULT = 0;
        @NotNull
        public final SearchChannelBinding binding;

        public ChannelViewHolder(SearchChannelBinding searchChannelBinding) {
            super(searchChannelBinding.getRoot());
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(searchChannelBinding.getRoot(), "binding.root");
            this.binding = searchChannelBinding;
            View root = searchChannelBinding.getRoot();
            // Listeners are attached once when the holder is created, not on each bind, so
            // recycled holders keep them.
            root.setOnClickListener(new ClickListener(2, ChannelAdapter.this, this));
            root.setOnFocusChangeListener(new FocusScaleListener());
        }
    }

    public ChannelAdapter() {
        super(new DiffCallback<>());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ChannelViewHolder channelViewHolder = (ChannelViewHolder) viewHolder;
        ChannelResult channelResult = getItem(position);
        // getItem returns null for a paging placeholder. In that case nothing is rebound, and a
        // recycled holder keeps its previous icon and name.
        if (channelResult != null) {
            SearchChannelBinding searchChannelBinding = channelViewHolder.binding;
            ImageView imageView = searchChannelBinding.imgIcon;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "imgIcon");
            String iconUrl = channelResult.getIcon();
            ImageLoader imageLoader = Coil.imageLoader(imageView.getContext());
            Context context = imageView.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "context");
            coil.request.ImageRequest.Builder imageRequestBuilder = new coil.request.ImageRequest.Builder(context);
            imageRequestBuilder.data(iconUrl);
            imageRequestBuilder.target(imageView);
            // Requests a 150 by 150 pixel image. The ImageView is the target, so Coil sets the
            // drawable when the load finishes.
            imageRequestBuilder.size(150, 150);
            imageLoader.enqueue(imageRequestBuilder.build());
            searchChannelBinding.txtChannelName.setText(channelResult.getName());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup recyclerView, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(recyclerView, "parent");
        View inflate = ContextInflater.from(recyclerView).inflate(R.layout.channel_item, recyclerView, false);
        // missingId tracks which lookup is in progress, so the exception names the first view not
        // found. For example, it names txt_channel_name when the icon exists but the text view
        // does not.
        int missingId = R.id.img_icon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.img_icon);
        if (imageView != null) {
            missingId = R.id.txt_channel_name;
            TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.txt_channel_name);
            if (textView != null) {
                return new ChannelViewHolder(new SearchChannelBinding((ConstraintLayout) inflate, imageView, textView, 0));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
