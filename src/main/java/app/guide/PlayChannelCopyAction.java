/*
 * Callback that starts playback of the captured channel with the default player item. invoke
 * launches PlayChannelJob in the guide fragment's lifecycle scope and returns Unit at once,
 * without waiting for playback to begin.
 */
package app.guide;

import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.PlayerItem;

import common.PlayerDefaults;

public final class PlayChannelCopyAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GuideFragment viewModel;
    public final ChannelResult channelResult;

    public PlayChannelCopyAction(GuideFragment guideFragment, ChannelResult channelResult) {
        super(0);
        this.viewModel = guideFragment;
        this.channelResult = channelResult;
    }

    @Override
    public final Object invoke() {
        GuideFragment guideFragment = this.viewModel;
        ChannelResult channelResult = this.channelResult;
        PlayerItem playerItem = PlayerDefaults.defaultItem;
        // No handler is added to the context, so failures follow the lifecycle scope's default
        // handling.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(guideFragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayChannelJob(guideFragment, playerItem, channelResult, null));
        return kotlin.Unit.INSTANCE;
    }
}
