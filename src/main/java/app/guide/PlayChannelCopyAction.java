package app.guide;

import com.welbera.dataprovider.models.ChannelResult;
import com.welbera.dataprovider.models.PlayerItem;

import common.PlayerDefaults;

public final class PlayChannelCopyAction extends rb.m_2 implements qb.a_2 {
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
        // Plays the channel with the default player item, scoped to the fragment's lifecycle.
        zd.f_2.d(androidx.lifecycle.j_2.a(guideFragment), null, 0, new PlayChannelJob(guideFragment, playerItem, channelResult, null), 3);
        return eb.p_2.a;
    }
}
