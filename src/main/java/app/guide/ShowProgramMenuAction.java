/*
 * Opens the guide's context menu for a channel and an optional program. With no program, a
 * ChannelMenu with only the channel is posted straight to the view model's menu LiveData. With a
 * program, ProgramMenuJob runs in the view model scope and takes over building the menu.
 */
package app.guide;

import androidx.lifecycle.ViewModelKt;

import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Program;

public final class ShowProgramMenuAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Program program;
    public final GuideFragment viewModel;
    public final ChannelResult channelResult;

    public ShowProgramMenuAction(GuideFragment guideFragment, ChannelResult channelResult, Program program) {
        super(0);
        this.viewModel = guideFragment;
        this.channelResult = channelResult;
        this.program = program;
    }

    @Override
    public final Object invoke() {
        GuideViewModel epg = this.viewModel.getEpgViewModel();
        ChannelResult channelResult = this.channelResult;
        Program program = this.program;
        epg.getClass();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channelResult, "channel");
        if (program == null) {
            // postValue is safe from any thread and delivers the value later on the main thread.
            // The two nulls mean no program and no recording.
            epg.menuLiveData.postValue(new GuideViewModel.ChannelMenu(channelResult, null, null));
        } else {
            // The program case goes through a coroutine, so the menu appears only after
            // ProgramMenuJob finishes.
            kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(epg), epg.handler, kotlinx.coroutines.CoroutineStart.DEFAULT, new ProgramMenuJob(epg, program, channelResult, null));
        }
        return kotlin.Unit.INSTANCE;
    }
}
