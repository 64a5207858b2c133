package app.guide;

public final class LoadGuideItemAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int itemIndex;
    public final GuideViewModel viewModel;

    @Override
    public final Object invoke() {
        // Looks up the repository by the stored index each time it runs.
        return this.viewModel.repository.findById(this.itemIndex);
    }

    public LoadGuideItemAction(GuideViewModel guideViewModel, int itemIndex) {
        super(0);
        this.viewModel = guideViewModel;
        this.itemIndex = itemIndex;
    }
}
