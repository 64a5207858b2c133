/*
 * Builds the paged channel stream for one category and exposes it to the fragment as LiveData.
 * loadChannelsForCategory picks a DAO paging source from the category id and wraps it in a Pager
 * with 20-item pages. It caches the result in viewModelScope, shares it with a replay of one, and
 * replaces channelsLiveData with the shared stream. The constructor only sets an empty
 * placeholder.
 */
package channels;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import base.BaseContentViewModel;


import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharingStarted;



import androidx.paging.CachedPagingDataKt;
import androidx.paging.Pager;
import androidx.paging.PagingConfig;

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

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ChannelViewModel extends BaseContentViewModel {

    public final void loadChannelsForCategory(final int categoryId) {
        final PagingConfig config = new PagingConfig(20);
        // The Pager calls this each time it needs a fresh paging source, such as after
        // invalidation. The category is read again from the captured categoryId on each call.
        final class SourceFactory extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                final ChannelRepository repository = ChannelViewModel.this.repository;
                final int category = categoryId;
                // Positive ids load that category, -1 loads recent channels, and 0 or any other
                // negative id loads all channels. For example, 7 gives category 7, while -2 gives
                // all channels.
                return category > 0 ? repository.dao.getCategoryChannels(category)
                        : category == -1 ? repository.dao.getRecentChannels() : repository.dao.getAllChannels();
            }

            public SourceFactory() {
                super(0);
            }
        }
        SourceFactory sourceFactory = new SourceFactory();
        LiveData pagingFlow = FlowLiveDataConversions.asLiveData(new Pager(config, null, sourceFactory).getFlow());
        Flow latestSource = FlowLiveDataConversions.asFlow(pagingFlow);
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(this);
        // cachedIn keeps loaded pages alive in viewModelScope. An observer that arrives after the
        // view is recreated gets the existing pages instead of a fresh load.
        Flow scopedFlow = CachedPagingDataKt.cachedIn(latestSource, viewModelScope);
        Intrinsics.checkNotNullParameter(scopedFlow, "<this>");
        // Starts sharing lazily on the first subscriber and keeps running in viewModelScope. A
        // replay of 1 hands late subscribers the latest PagingData.
        SharedFlow sharedFlow = FlowKt.shareIn(scopedFlow, viewModelScope, SharingStarted.Companion.getLazily(), 1);
        // Replaces the field, so observers of the previous LiveData never see this stream. Callers
        // must read the field after this call.
        this.channelsLiveData = (MutableLiveData) FlowLiveDataConversions.asLiveData(sharedFlow);
    }

    public ChannelViewModel(@NotNull final ChannelRepository repository, @NotNull final RemoteRepository remoteRepository, @NotNull final FavoriteRepository favoriteRepository, @NotNull final CoroutineExceptionHandler handler) {
        super(56, null, favoriteRepository, remoteRepository, handler);
        Intrinsics.checkNotNullParameter(repository, "repository");
        Intrinsics.checkNotNullParameter(remoteRepository, "remoteRepository");
        Intrinsics.checkNotNullParameter(favoriteRepository, "favoriteRepository");
        Intrinsics.checkNotNullParameter(handler, "handler");
        this.repository = repository;
        // Empty placeholder until loadChannelsForCategory runs; observers attached to it receive
        // nothing.
        this.channelsLiveData = new MutableLiveData<>();
    }

    @NotNull
    public final ChannelRepository repository;

    @NotNull
    public MutableLiveData channelsLiveData;

}
