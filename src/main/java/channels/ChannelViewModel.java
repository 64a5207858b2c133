package channels;

import androidx.activity.n_2;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.h_2;
import androidx.lifecycle.l0_2;
import androidx.lifecycle.o_2;

import base.BaseContentViewModel;

import be.j_2;

import ce.f0_2;
import ce.h0_2;
import ce.n0_2;
import ce.o0_2;
import ce.q0_2;

import de.g_2;

import ee.z_2;

import f1.d3_2;
import f1.e3_2;
import f1.e4_2;
import f1.f3_2;
import f1.j0_2;
import f1.p_2;
import f1.q_2;
import f1.r_2;
import f1.t1_2;
import f1.t_2;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.BufferOverflow;

import app.repository.continuations.ChannelRepository;
import app.repository.continuations.FavoriteRepository;
import app.repository.continuations.RemoteRepository;

import zd.c2_2;
import zd.e0_2;
import zd.r1_2;

public final class ChannelViewModel extends BaseContentViewModel {

    /**
     * Builds a shared paging stream for one category and replaces channelsLiveData; callers must
     * re-observe it. Positive ids load that category, -1 loads recent channels, any other value
     * loads all channels.
     */
    public final void loadChannelsForCategory(final int categoryId) {
        // Pages of 20 items; the other arguments keep their defaults through the mask 62.
        final f3_2 config = new f3_2(20, 0, false, 0, 0, 62);
        final class SourceFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                final ChannelRepository repository = ChannelViewModel.this.repository;
                final int category = categoryId;
                // A new source is created on every invalidation, so the lambda rereads categoryId
                // each time.
                return category > 0 ? repository.dao.getCategoryChannels(category)
                        : category == -1 ? repository.dao.getRecentChannels() : repository.dao.getAllChannels();
            }

            public SourceFactory() {
                super(0);
            }
        }
        SourceFactory sourceFactory = new SourceFactory();
        Function1 sourceProducer = (Object) sourceFactory instanceof e4_2 ? new d3_2(sourceFactory) : new e3_2(sourceFactory, null);
        h_2 pagingFlow = n_2.b(new t1_2<>(sourceProducer, null, config).f);
        o_2 latestFlow = new o_2(pagingFlow, null);
        h0_2 latestSource = new h0_2<>(latestFlow);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // Paging data is cached in viewModelScope so a rotated fragment gets the same pages
        // without reloading.
        ce.f_2 scopedFlow = j0_2.a(latestSource, new q_2(viewModelScope, null));
        r_2 reduceStep = new r_2(null);
        Intrinsics.checkNotNullParameter(scopedFlow, "<this>");
        f1.h0_2 reducingFlow = new f1.h0_2(scopedFlow, (Function3) reduceStep, null);
        h0_2 reducedFlow = new h0_2<>(reducingFlow);
        p_2 mappedFlow = new p_2(reducedFlow);
        f1.s_2 startAction = new f1.s_2(null, null);
        ce.q_2 startedFlow = new ce.q_2(startAction, mappedFlow);
        t_2 completionAction = new t_2(null, null);
        ce.p_2 upstream = new ce.p_2(startedFlow, completionAction);
        q0_2 started = o0_2.a_2.b;
        BufferOverflow overflow = BufferOverflow.SUSPEND;
        j_2.a.getClass();
        int defaultCapacity = j_2.a_2.b;
        // Capacity is at least one slot, minus the replay slot, so a default of 1 gives a buffer
        // of 0.
        int bufferCapacity = (1 >= defaultCapacity ? 1 : defaultCapacity) - 1;
        boolean isChannelFlow = (Object) upstream instanceof g_2;
        int lazyFlag = 0;
        n0_2 sharingConfig;
        configure: {
            if (isChannelFlow) {
                g_2 channelFlow = (g_2) (Object) upstream;
                ce.f_2 channelSource = channelFlow.j();
                if (channelSource != null) {
                    int capacity = channelFlow.j;
                    // An explicit upstream buffer size wins; the special sizes fall back to 0
                    // unless overflow already matches.
                    if (capacity != -3 && capacity != -2 && capacity != 0) {
                        bufferCapacity = capacity;
                    } else if (channelFlow.k != overflow || capacity == 0) {
                        bufferCapacity = 0;
                    }
                    BufferOverflow channelOverflow = channelFlow.k;
                    CoroutineContext channelContext = channelFlow.i;
                    sharingConfig = new n0_2<>(bufferCapacity, channelContext, channelOverflow, channelSource);
                    break configure;
                }
            }
            CoroutineContext emptyContext = EmptyCoroutineContext.INSTANCE;
            sharingConfig = new n0_2<>(bufferCapacity, emptyContext, overflow, upstream);
        }
        // Replays the latest value (1) so a new observer immediately receives current paging data.
        ce.j0_2 sharedFlow = ce.h_2.a(1, sharingConfig.b, sharingConfig.c);
        CoroutineContext sharingContext = sharingConfig.d;
        ce.f_2 sharingUpstream = sharingConfig.a;
        z_2 noValue = ce.h_2.a;
        int start;
        if (Intrinsics.areEqual(started, o0_2.a_2.a)) {
            start = 1;
        } else {
            start = 4;
        }
        ce.z_2 sharingBlock = new ce.z_2(started, sharingUpstream, sharedFlow, noValue, null);
        CoroutineContext coroutineContext = zd.b0_2.b(viewModelScope, sharingContext);
        c2_2 coroutine;
        // start is never 2 here, so the eager coroutine branch is always taken.
        if ((start == 2 ? 1 : lazyFlag) != 0) {
            coroutine = new r1_2(coroutineContext, sharingBlock);
        } else {
            coroutine = new c2_2(coroutineContext, true);
        }
        coroutine.u0(start, coroutine, sharingBlock);
        this.channelsLiveData = n_2.b(new f0_2<>(sharedFlow, coroutine));
    }

    /**
     * Starts with an empty live data so observers can attach before any category is loaded.
     */
    public ChannelViewModel(@NotNull final ChannelRepository repository, @NotNull final RemoteRepository remoteRepository, @NotNull final FavoriteRepository favoriteRepository, @NotNull final e0_2 handler) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(handler, "handler");
        super(56, null, favoriteRepository, remoteRepository, handler);
        this.repository = repository;
        this.channelsLiveData = new l0_2<>();
    }

    @NotNull
    public final ChannelRepository repository;

    @NotNull
    public l0_2 channelsLiveData;

}
