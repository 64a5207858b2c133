package app.data.dao;

import androidx.paging.PagingSource;

import com.welbera.dataprovider.models.Channel;
import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.Program;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Live channels (table Channel) and the programme guide rows they point at by epgChannelId. Every
 * ChannelResult carries is_favorite: whether a live favourite that is not removed names it.
 * The implementation is {@link ChannelDaoImpl}.
 */
public abstract class ChannelDao extends TransactionalDao<Channel> {
    /** One channel, or null. */
    public abstract Object getChannel(int streamId, Continuation<? super ChannelResult> continuation);

    /** Pages the channels of one category, by number. */
    public abstract PagingSource<Integer, ChannelResult> pagingChannelsByCategory(int categoryId);

    /** Pages the favourite channels, in favourite order. */
    public abstract PagingSource<Integer, ChannelResult> pagingFavoriteChannels();

    /** Pages every channel outside locked categories, by number. */
    public abstract PagingSource<Integer, ChannelResult> pagingAllChannels();

    /** Same rows as {@link #pagingChannelsByCategory(int)}, for the channels screen. */
    public abstract PagingSource<Integer, ChannelResult> getCategoryChannels(int categoryId);

    /** Channels outside locked categories, the most recently added first. */
    public abstract PagingSource<Integer, ChannelResult> getRecentChannels();

    /** Same rows as {@link #pagingAllChannels()}, for the channels screen. */
    public abstract PagingSource<Integer, ChannelResult> getAllChannels();

    /** The channels of one category, re-emitted when channels, categories or favourites change. */
    public abstract Flow<List<ChannelResult>> getChannelsByCategory(int categoryId);

    /** Every channel outside locked categories, by number, re-emitted when they change (the multiscreen's list). */
    public abstract Flow<List<ChannelResult>> observeAllChannels();

    /** The channels with these stream ids, by number. */
    public abstract Object getChannelsWithIds(int[] streamIds, Continuation<? super List<ChannelResult>> continuation);

    /** Stream ids of one category's channels, by number (the playlist of that category). */
    public abstract Object getChannelIdsLimited(int categoryId, Continuation<? super List<Integer>> continuation);

    /** Stream ids of every channel, by number. */
    public abstract Object getAllChannelIds(Continuation<? super List<Integer>> continuation);

    /** Stream ids of the channels outside locked categories, by number. */
    public abstract Object getChannelIds(Continuation<? super List<Integer>> continuation);

    /** One programme by id, or null. */
    public abstract Object getProgramById(int id, Continuation<? super Program> continuation);

    /** Every programme of an EPG channel id, by start time (a blocking query: call it off the main thread). */
    public abstract ArrayList<Program> getPrograms(String epgChannelId);
}
