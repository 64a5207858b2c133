package app.episodes2;

import dagger.internal.Factory;

/**
 * Each get returns a new adapter, so screens never share adapter state or listeners.
 */
public final class EpisodeAdapterFactory implements Factory {

    public static final class InstanceHolder {
        public static final EpisodeAdapterFactory INSTANCE = new EpisodeAdapterFactory();
    }

    @Override
    public final Object get() {
        return new EpisodeAdapter();
    }
}
