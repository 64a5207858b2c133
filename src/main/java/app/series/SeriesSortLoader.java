package app.series;

import com.welbera.dataprovider.models.SortOrder2;

import kotlin.jvm.internal.Lambda;

public final class SeriesSortLoader extends Lambda implements kotlin.jvm.functions.Function0 {
    public final SeriesViewModel viewModel;
    public final int page;
    public final SortOrder2 sortOrder;

    @Override
    public final Object invoke() {
        return viewModel.seriesRepository.loadSeries(page, sortOrder);
    }

    public SeriesSortLoader(SeriesViewModel viewModel, int page, SortOrder2 sortOrder) {
        super(0);
        this.viewModel = viewModel;
        this.page = page;
        this.sortOrder = sortOrder;
    }
}
