package app.ui.channels;

import oa.c_2;

/**
 * Each get() builds a new adapter. Only the provider itself is shared.
 */
public final class ChannelAdapterProvider implements c_2 {
    @Override
    public final Object get() {
        return new ChannelAdapter();
    }

    // Holds the shared provider instance.
    public static final class InstanceHolder {
        public static final ChannelAdapterProvider INSTANCE = new ChannelAdapterProvider();
    }
}
