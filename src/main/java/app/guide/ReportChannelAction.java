/*
 * Callback run by the report dialog with the user's message. It launches ReportChannelJob in the
 * guide view model's scope, with its handler as context, for the captured channel id. It then
 * shows a confirmation toast at once, without waiting for the job's outcome.
 */
package app.guide;

import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import com.welbera.dataprovider.models.ChannelResult;

public final class ReportChannelAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GuideFragment viewModel;
    public final ChannelResult channelResult;

    public ReportChannelAction(GuideFragment guideFragment, ChannelResult channelResult) {
        super(1);
        this.viewModel = guideFragment;
        this.channelResult = channelResult;
    }

    @Override
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // Throws if the dialog passes a null message, before any job is launched.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "message");
        GuideFragment guideFragment = this.viewModel;
        GuideViewModel epgViewModel = guideFragment.getEpgViewModel();
        int channelId = this.channelResult.getId();
        epgViewModel.getClass();
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(epgViewModel), epgViewModel.handler, kotlinx.coroutines.CoroutineStart.DEFAULT, new ReportChannelJob(channelId, epgViewModel, str, null));
        // Shown as soon as the job is launched, so it appears even if the report later fails.
        Toast.makeText(this.viewModel.requireContext(), "Reported successfully", 0).show();
        return kotlin.Unit.INSTANCE;
    }
}
