/*
 * Deferred factory for a category's channel list. It calls pagingChannels again on each invoke, so
 * the category id is fixed when the action is built but the source is requested on demand.
 */
package app.guide;

public final class LoadGuideItemAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int categoryId;
    public final GuideViewModel viewModel;

    @Override
    public final Object invoke() {
        return this.viewModel.repository.pagingChannels(this.categoryId);
    }

    public LoadGuideItemAction(GuideViewModel guideViewModel, int categoryId) {
        super(0);
        this.viewModel = guideViewModel;
        this.categoryId = categoryId;
    }
}
