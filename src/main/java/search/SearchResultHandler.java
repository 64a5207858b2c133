package search;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.Unit;

import androidx.paging.PagingData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class SearchResultHandler extends Lambda implements Function1 {
    public final SearchFragment host;

    public SearchResultHandler(SearchFragment searchFragment) {
        super(1);
        this.host = searchFragment;
    }

    @Override
    public final Object invoke(Object searchResult) {
        PagingData result = (PagingData) searchResult;
        // Every result launches a new coroutine for the host fragment. Earlier launches are not
        // cancelled here.
        kotlinx.coroutines.BuildersKt.launch$default(LifecycleOwnerKt.getLifecycleScope(host), null, null, new ObserveResultsJob(host, result, null), 3, null);
        return Unit.INSTANCE;
    }
}
