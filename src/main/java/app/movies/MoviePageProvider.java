/*
 * A no-argument function that, when invoked, asks the view model's movie repository for paged
 * movies of one category, in a sort order fixed when the function was built.
 */
package app.movies;

import com.welbera.dataprovider.models.SortOrder;

public final class MoviePageProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int $categoryId;
    public final SortOrder $sortOrder;
    public final MoviesViewModel this$0;

    public MoviePageProvider(MoviesViewModel viewModel, int categoryId, SortOrder order) {
        super(0);
        this.$categoryId = categoryId;
        this.$sortOrder = order;
        this.this$0 = viewModel;
    }

    @Override
    public final Object invoke() {
        return this.this$0.movies.pagedMovies(this.$categoryId, this.$sortOrder);
    }
}
