package app.ui.channels;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;

import apkukrebrands.ltqdeluxe.venextv.R;

import b5.d_2;

import app.main.SelectableViewHolder;

import com.welbera.dataprovider.models.ChannelResult;

import app.ui.menu.SearchChannelBinding;

import diff.DiffCallback;

import eb.p_2;

import f1.j3_2;

import k2.g_2;

import listeners.ClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import qb.l_2;

import app.util.ContextInflater;

/**
 * Lists channel search results. Each row shows the channel icon and name.
 */
public final class ChannelAdapter extends j3_2 {
    @Nullable
    public l_2<? super ChannelResult, p_2> onChannelClick;

    public final class ChannelViewHolder extends SelectableViewHolder {
        public static final int DEFAULT = 0;
        @NotNull
        public final SearchChannelBinding binding;

        public ChannelViewHolder(SearchChannelBinding searchChannelBinding) {
            super(searchChannelBinding.getRoot());
            rb.l_2.e(searchChannelBinding.getRoot(), "binding.root");
            this.binding = searchChannelBinding;
            View root = searchChannelBinding.getRoot();
            // Listeners are attached once per holder, not on each bind, so rebinding a recycled
            // row never stacks them.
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
        ChannelResult channelResult = (ChannelResult) j(position);
        // A null item skips binding, so a recycled row keeps the icon and name it showed before.
        if (channelResult != null) {
            SearchChannelBinding searchChannelBinding = channelViewHolder.binding;
            ImageView imageView = searchChannelBinding.imgIcon;
            rb.l_2.e(imageView, "imgIcon");
            String iconUrl = channelResult.getIcon();
            g_2 imageLoader = f_2.f(imageView, "context");
            Context context = imageView.getContext();
            rb.l_2.e(context, "context");
            u2.g_2.a_2 imageRequestBuilder = new u2.g_2.a_2(context);
            imageRequestBuilder.c = iconUrl;
            imageRequestBuilder.e(imageView);
            imageRequestBuilder.d(150, 150);
            // Each bind starts a new image request for this view.
            imageLoader.a(imageRequestBuilder.a());
            searchChannelBinding.txtChannelName.setText(channelResult.getName());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(RecyclerView recyclerView, int viewType) {
        rb.l_2.f(recyclerView, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = ContextInflater.from(recyclerView).inflate(R.layout.channel_item, recyclerView, false);
        // missingId follows the lookups, so the exception names the first view the layout lacks.
        int missingId = R.id.img_icon;
        ImageView imageView = (ImageView) d_2.i(inflate, R.id.img_icon);
        if (imageView != null) {
            missingId = R.id.txt_channel_name;
            TextView textView = (TextView) d_2.i(inflate, R.id.txt_channel_name);
            if (textView != null) {
                // The root is cast to ConstraintLayout, so channel_item must have one as its root.
                return new ChannelViewHolder(new SearchChannelBinding((ConstraintLayout) inflate, imageView, textView, 0));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
