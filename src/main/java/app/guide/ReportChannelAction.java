package app.guide;

import android.widget.Toast;

import androidx.lifecycle.b0_2;

import com.welbera.dataprovider.models.ChannelResult;

public final class ReportChannelAction extends rb.m_2 implements qb.l_2 {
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
        // The message must not be null.
        rb.l_2.f(str, "message");
        GuideFragment guideFragment = this.viewModel;
        GuideViewModel epgViewModel = guideFragment.getEpgViewModel();
        int channelId = this.channelResult.getId();
        epgViewModel.getClass();
        // The report is sent asynchronously in the view model's scope.
        zd.f_2.d(b0_2.b(epgViewModel), epgViewModel.handler, 0, new ReportChannelJob(channelId, epgViewModel, str, null), 2);
        // The toast shows right away, before the report job has finished and whatever its result.
        Toast.makeText(this.viewModel.S(), "Reported successfully", 0).show();
        return eb.p_2.a;
    }
}
