/*
 * Deferred call that passes its captured page number and sort order to the view model's series
 * repository on each invoke and returns what loadSeries gives back.
 */
package app.series;

import com.welbera.dataprovider.models.SortOrder;

import rb.m_2;

public final class SeriesSortLoader extends m_2 implements qb.a_2 {
    public final SeriesViewModel viewModel;
    public final int page;
    public final SortOrder sortOrder;

    @Override
    public final Object invoke() {
        return viewModel.seriesRepository.loadSeries(page, sortOrder);
    }

    public SeriesSortLoader(SeriesViewModel viewModel, int page, SortOrder sortOrder) {
        super(0);
        this.viewModel = viewModel;
        this.page = page;
        this.sortOrder = sortOrder;
    }
}
