/*
 * A deferred search action. When invoked, it runs the view model's repository search with the
 * query turned into a SQL LIKE pattern, and it returns whatever the DAO gives back.
 */
package search;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import repository.SearchRepository;

import kotlin.text.StringsKt;

public final class LikeSearchQuery extends Lambda implements Function0 {
    public final String query;
    public final SearchViewModel viewModel;

    public LikeSearchQuery(SearchViewModel searchViewModel, String str) {
        super(0);
        this.viewModel = searchViewModel;
        this.query = str;
    }

    @Override
    public final Object invoke() {
        SearchRepository searchRepository = this.viewModel.searchRepository;
        String query = this.query;
        // getClass serves only to force a null check on the repository before it is used.
        searchRepository.getClass();
        Intrinsics.checkNotNullParameter(query, "query");
        // Wrap the trimmed query in wildcards for a LIKE match.
        StringBuilder pattern = androidx.activity.e.e('%');
        // Trimming drops surrounding spaces, so an all-space query leaves nothing between the
        // wildcards. Any % or _ inside the query keeps its LIKE meaning.
        pattern.append(StringsKt.trim((CharSequence) query).toString());
        pattern.append('%');
        return searchRepository.dao.search(pattern.toString());
    }
}
