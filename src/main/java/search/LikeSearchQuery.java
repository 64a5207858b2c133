package search;

import qb.a_2;

import rb.l_2;
import rb.m_2;

import repository.SearchRepository;

import yd.p_2;

public final class LikeSearchQuery extends m_2 implements a_2 {
    public final String query;
    public final ChannelsFactory viewModel;

    public LikeSearchQuery(ChannelsFactory channelsFactory, String str) {
        super(0);
        this.viewModel = channelsFactory;
        this.query = str;
    }

    @Override
    public final Object invoke() {
        SearchRepository searchRepository = this.viewModel.searchRepository;
        String query = this.query;
        // Calling getClass() makes a null repository throw before the query is built.
        searchRepository.getClass();
        l_2.f(query, "query");
        // Wrap the trimmed query in wildcards for a LIKE match.
        StringBuilder pattern = androidx.activity.e.e('%');
        // Only the ends are trimmed. A % or _ inside the query stays and acts as a wildcard. For
        // example, " cat " becomes "%cat%".
        pattern.append(p_2.R(query).toString());
        pattern.append('%');
        return searchRepository.dao.search(pattern.toString());
    }
}
