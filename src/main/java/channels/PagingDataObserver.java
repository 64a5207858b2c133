package channels;

import androidx.lifecycle.Lifecycle;

import com.welbera.dataprovider.models.ChannelResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.paging.PagingData;
import androidx.paging.PagingDataAdapter;

/**
 * Receives each PagingData emitted for the channel grid and submits it to the fragment's adapter,
 * scoped to the fragment's lifecycle.
 */
public final class PagingDataObserver extends Lambda implements Function1 {

    @Override
    public final Object invoke(final Object it) {
        final PagingData pagingData = (PagingData) it;
        final ChannelGridFragment fragment = this.fragment;
        final PagingDataAdapter adapter = fragment.adapter;
        final Lifecycle lifecycle = fragment.getLifecycle();
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        Intrinsics.checkNotNullExpressionValue(pagingData, "it");
        // submitData hands the new page stream to the adapter, which stops collecting the previous
        // one. The fragment's lifecycle, not the view's, scopes that collection.
        adapter.submitData(lifecycle, pagingData);

        if (adapter.getItemCount() > 0) {
             final ChannelResult channelResult = (ChannelResult) adapter.peek(0);

        }
        return Unit.INSTANCE;
    }

    public PagingDataObserver(final ChannelGridFragment fragment) {
        super(1);
        // Keeps the fragment so each emission can reach its adapter and lifecycle.
        this.fragment = fragment;
    }

    public final ChannelGridFragment fragment;
}
