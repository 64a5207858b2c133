package app.guide;

import com.welbera.dataprovider.models.ChannelResult;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import common.AppLog;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import app.repository.continuations.ChannelRepository;

@kb.f_2(c = "com.welbera.androidiptv.main.guide.GuideViewModel$loadChannels$1$1", f = "GuideViewModel.kt", l = {}, m = "invokeSuspend")
public final class GuideChannelLoader extends kb.j_2 implements qb.p_2 {
    public final GuideViewModel viewModel;
    public Object channelValue;

    public GuideChannelLoader(GuideViewModel guideViewModel, ib.d_2<? super GuideChannelLoader> continuation) {
        super(2, (ib.d_2) continuation);
        this.viewModel = guideViewModel;
    }

    @Override
    @NotNull
    public final ib.d_2<eb.p_2> create(@Nullable Object obj, @NotNull ib.d_2<?> continuation) {
        GuideChannelLoader loader = new GuideChannelLoader(this.viewModel, (ib.d_2) continuation);
        loader.channelValue = obj;
        return (ib.d_2<eb.p_2>) (ib.d_2) loader;
    }

    @Override
    @Nullable
    public final Object invoke(Object channelResult, Object obj) {
        // Casts the first argument to ChannelResult, so any other type fails here.
        return ((GuideChannelLoader) (Object) create((ChannelResult) channelResult, (ib.d_2) obj)).invokeSuspend(eb.p_2.a);
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object obj) {
        eb.a_2.c(obj);
        ChannelResult channelResult = (ChannelResult) this.channelValue;
        ChannelRepository repository = this.viewModel.repository;
        String epgId = channelResult.getEpgId();
        // Loads every stored program for the channel's EPG id before filtering the range.
        ArrayList list = repository.dao.getPrograms(epgId);
        // From one hour ago to 24 hours ahead.
        long currentTimeMillis = System.currentTimeMillis() - TimeUnit.MINUTES.toMillis(60);
        long currentTimeMillis2 = System.currentTimeMillis();
        long toMillis = TimeUnit.HOURS.toMillis(24);
        // The channel object itself is updated in place and then returned.
        channelResult.setPrograms(AppLog.programsInRange(list, currentTimeMillis, toMillis + currentTimeMillis2));
        return channelResult;
    }
}
