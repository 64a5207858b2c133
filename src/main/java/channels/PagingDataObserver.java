package channels;

import androidx.lifecycle.e0_2;

import com.welbera.dataprovider.models.ChannelResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import f1.g3_2;
import f1.j3_2;

/**
 * Pushes each new paging snapshot into the grid adapter, tied to the fragment lifecycle.
 */
public final class PagingDataObserver extends Lambda implements Function1 {

    @Override
    public final Object invoke(final Object it) {
        final g3_2 pagingData = (g3_2) it;
        final ChannelGridFragment fragment = this.fragment;
        final j3_2 adapter = fragment.adapter;
        final e0_2 lifecycle = fragment.V;
        Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
        Intrinsics.checkNotNullExpressionValue(pagingData, "it");
        // Submitting with the fragment lifecycle lets the adapter stop collecting when that
        // lifecycle ends.
        adapter.k(lifecycle, pagingData);
        final j3_2 adapter2 = this.fragment.adapter;

        // Reading item 0 is only safe when the count is positive; an empty page skips it.
        if (adapter2.a() > 0) {
             final ChannelResult channelResult = (ChannelResult) adapter2.j(0);

        }
        return Unit.INSTANCE;
    }

    public PagingDataObserver(final ChannelGridFragment fragment) {
        this.fragment = fragment;
        super(1);
    }

    public final ChannelGridFragment fragment;
}
