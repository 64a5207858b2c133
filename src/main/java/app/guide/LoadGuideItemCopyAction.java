/*
 * Deferred factory for a category's channel list. The id is captured at construction, and each
 * invoke asks the view model's repository for a new pagingChannels result for that category.
 */
package app.guide;

public final class LoadGuideItemCopyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GuideViewModel viewModel;
    public final int categoryId;

    public LoadGuideItemCopyAction(GuideViewModel viewModel, int categoryId) {
        super(0);
        this.viewModel = viewModel;
        this.categoryId = categoryId;
    }

    @Override
    public final Object invoke() {
        return this.viewModel.repository.pagingChannels(this.categoryId);
    }
}
