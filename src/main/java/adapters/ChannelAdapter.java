package adapters;

/** The channel grid's adapter: app.ui.channels.ChannelAdapter (icon and name of each channel, clicks to onItemClick). */
public final class ChannelAdapter extends app.ui.channels.ChannelAdapter {
}
