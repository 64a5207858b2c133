/*
 * A one-argument callback for a search fragment. Each result it receives is passed, together with
 * the fragment, into a new ObserveResultsJob.
 */
package search;

import androidx.lifecycle.j_2;

import eb.p_2;

import f1.g3_2;

import qb.l_2;

import rb.m_2;

public final class SearchResultHandler extends m_2 implements l_2 {
    public final SearchFragment host;

    public SearchResultHandler(SearchFragment searchFragment) {
        super(1);
        this.host = searchFragment;
    }

    @Override
    public final Object invoke(Object searchResult) {
        g3_2 result = (g3_2) searchResult;
        zd.f_2.d(j_2.a(host), null, 0, new ObserveResultsJob(host, result, null), 3);
        return p_2.a;
    }
}
