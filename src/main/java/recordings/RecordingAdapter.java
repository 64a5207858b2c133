/*
 * Binds recordings from a paged list to clickable, focusable rows that show a title and an icon.
 * onCreateViewHolder inflates the row layout and assembles its binding, failing fast when a
 * required child view is absent. onBindViewHolder fetches the recording for a position and
 * triggers nearby page loads while the list is still live. It then attaches click, long-click and
 * focus listeners built with this adapter and the recording. Finally it sets the title and queues
 * an icon load from the recording's path through Coil.
 */
package recordings;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import apkukrebrands.ltqdeluxe.venextv.R;

import click.RecordingClickListener;

import com.welbera.androidiptv.views.IconView;
import com.welbera.recording.db.Recording;

import databinding.ItemRecordingBinding;

import diff.DiffCallback;

import androidx.paging.PagedList;
import androidx.paging.PagedListAdapter;

import focus.RecordingFocusListener;

import app.main.SelectableViewHolder;

import coil.ImageLoader;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import longclick.RecordingLongClickListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.util.ContextInflater;

public final class RecordingAdapter extends PagedListAdapter {


    /**
     * Nullable callbacks that a caller assigns. Each row listener is built with this adapter and
     * that row's recording.
     */
    @Nullable
    public Function1<? super Recording, Unit> onItemClick;
    @Nullable
    public Function1<? super Recording, Unit> onItemLongClick;
    @Nullable
    public Function1<? super Recording, Unit> onItemFocus;

    @Override
    public final void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        final RecordingViewHolder recordingViewHolder = (RecordingViewHolder) holder;
        final PagedList<Recording> differ = getCurrentList();
        final Recording recording;
        // An immutable list is a finished snapshot and is read directly. A live list also gets
        // loadAround, so pages near the bound position start loading.
        final PagedList<Recording> snapshot = differ != null && differ.isImmutable() ? differ : null;
        if (snapshot != null) {
               recording=snapshot.get(position);
        }
        else{
            final PagedList<Recording> pagedList = differ;
            if (pagedList != null) {
                pagedList.loadAround(position);
                recording=pagedList.get(position);
            }else {
                // With no current list, no position can be bound, so the call fails immediately.
                throw new IndexOutOfBoundsException("Item count is zero, getItem() call is invalid");
            }
        }
        // A null item is a placeholder for a page not yet loaded, so the row is left unchanged
        // until it is bound again.
        if (recording != null) {
            final ItemRecordingBinding binding = recordingViewHolder.binding;

            final RecordingAdapter adapter=RecordingAdapter.this;
            final View root=(LinearLayout) binding.root;
            // Listeners are replaced on every bind, so a recycled row acts on the recording it now
            // shows.
            final View.OnClickListener onClickListener=new RecordingClickListener(8, adapter, recording);
            root.setOnClickListener(onClickListener);
            final View.OnLongClickListener onLongClickListener=new RecordingLongClickListener(adapter, recording, 1);
            root.setOnLongClickListener(onLongClickListener);
            final View.OnFocusChangeListener onFocusChangeListener=new RecordingFocusListener(2, adapter, recording);
            root.setOnFocusChangeListener(onFocusChangeListener);
            ((TextView) binding.txtTitle).setText(recording.getTitle());
            final IconView imgIcon = (IconView) binding.imgIcon;
            Intrinsics.checkNotNullExpressionValue(imgIcon, "imgIcon");
            // The recording's path is the image source. Coil loads it asynchronously into imgIcon
            // through the image loader for this context.
            final String path = recording.getPath();
            final Context context = imgIcon.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            final ImageLoader imageLoader = coil.Coil.imageLoader(context);
            final Context requestContext = imgIcon.getContext();
            Intrinsics.checkNotNullExpressionValue(requestContext, "context");
            final coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(requestContext);
            request.data(path);
            request.target(imgIcon);
            imageLoader.enqueue(request.build());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(final android.view.ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Inflated without attaching to the parent, since RecyclerView adds the view itself.
        final View view = ContextInflater.getLayoutInflater(parent).inflate(R.layout.recording_item, parent, false);
        // missingId tracks the child currently being looked up, so the error names the first
        // absent one. For example, if txtTime is missing, the imgIcon and txtSubtitle lookups pass
        // and the message names txtTime.
        int missingId = R.id.imgIcon;
        final IconView imgIcon = (IconView) ViewBindings.findChildViewById(view, R.id.imgIcon);
        if (imgIcon != null) {
            final LinearLayout root = (LinearLayout) view;
            missingId = R.id.txtSubtitle;
            final TextView txtSubtitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtSubtitle);
            if (txtSubtitle != null) {
                missingId = R.id.txtTime;
                final TextView txtTime = (TextView) ViewBindings.findChildViewById(view, R.id.txtTime);
                if (txtTime != null) {
                    missingId = R.id.txtTitle;
                    final TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                    if (txtTitle != null) {
                        final ItemRecordingBinding binding = new ItemRecordingBinding(root, imgIcon, root, txtSubtitle, txtTime, txtTitle);
                        return new RecordingViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        final String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public RecordingAdapter() {
        // DiffCallback decides item and content equality when the paged list changes.
        super(new DiffCallback<>());
    }

    /**
     * Keeps the row binding, so each bind reaches the child views without looking them up again.
     */
    public final class RecordingViewHolder extends SelectableViewHolder{



        @NotNull
        public final ItemRecordingBinding binding;

        public static final int NONE;

        static {
            NONE = 0;
        }

        public RecordingViewHolder(final ItemRecordingBinding binding) {
            // The root LinearLayout of the binding becomes the holder's item view.
            super((LinearLayout) binding.root);
            final LinearLayout root = (LinearLayout) binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            this.binding = binding;
        }


    }
}
