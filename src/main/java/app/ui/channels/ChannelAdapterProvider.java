/*
 * Dagger factory whose get builds a new ChannelAdapter on every call, so adapters are not shared
 * between callers.
 */
package app.ui.channels;

import dagger.internal.Factory;

public final class ChannelAdapterProvider implements Factory {
    @Override
    public final Object get() {
        return new ChannelAdapter();
    }

    // Holds the shared provider instance.
    public static final class InstanceHolder {
        /**
         * Created the first time InstanceHolder is accessed.
         */
        public static final ChannelAdapterProvider INSTANCE = new ChannelAdapterProvider();
    }
}
