/*
 * Coroutine body that attaches a time-windowed program list to one channel. create builds a new
 * instance sharing the view model and stores the channel argument in it; invoke calls create and
 * runs invokeSuspend once with Unit. invokeSuspend reads the channel's programs from the
 * repository's DAO by EPG id, filters them to a window around the current time, and stores the
 * result on the same ChannelResult it returns. The body has no suspension point, so one invoke
 * call does the whole job.
 */
package app.guide;

import com.welbera.dataprovider.models.ChannelResult;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import common.AppLog;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.repository.continuations.ChannelRepository;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.welbera.androidiptv.main.guide.GuideViewModel$loadChannels$1$1", f = "GuideViewModel.kt", l = {}, m = "invokeSuspend")
public final class GuideChannelLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Gives access to the repository whose DAO supplies the programs. Every copy made by create
    // shares this view model.
    public final GuideViewModel viewModel;
    // Set only by create. invokeSuspend casts it to ChannelResult, so an instance built by the
    // constructor alone has nothing to load.
    public Object channelValue;

    public GuideChannelLoader(GuideViewModel guideViewModel, kotlin.coroutines.Continuation<? super GuideChannelLoader> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = guideViewModel;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(@Nullable Object obj, @NotNull kotlin.coroutines.Continuation<?> continuation) {
        GuideChannelLoader loader = new GuideChannelLoader(this.viewModel, (kotlin.coroutines.Continuation) continuation);
        loader.channelValue = obj;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) loader;
    }

    @Override
    @Nullable
    public final Object invoke(Object channelResult, Object obj) {
        return ((GuideChannelLoader) (Object) create((ChannelResult) channelResult, (kotlin.coroutines.Continuation) obj)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        // Rethrows if the coroutine is resumed with a failure result, rather than going on to
        // touch the channel.
        kotlin.ResultKt.throwOnFailure(obj);
        ChannelResult channelResult = (ChannelResult) this.channelValue;
        ChannelRepository repository = this.viewModel.repository;
        String epgId = channelResult.getEpgId();
        ArrayList list = repository.dao.getPrograms(epgId);
        // From one hour ago to 24 hours ahead.
        long currentTimeMillis = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(60);
        long currentTimeMillis2 = System.currentTimeMillis();
        long toMillis = TimeUnit.HOURS.toMillis(24);
        // Example: at 10:00 the window runs from 09:00 today to 10:00 tomorrow. The two clock
        // reads may differ by a few milliseconds.
        channelResult.setPrograms(AppLog.programsInRange(list, currentTimeMillis, toMillis + currentTimeMillis2));
        return channelResult;
    }
}
