/*
 * Supplies a new EpisodeAdapter on each get call, through one shared factory instance.
 */
package app.episodes2;

import oa.c_2;

public final class EpisodeAdapterFactory implements c_2 {

    public static final class InstanceHolder {
        public static final EpisodeAdapterFactory INSTANCE = new EpisodeAdapterFactory();
    }

    @Override
    public final Object get() {
        return new EpisodeAdapter();
    }
}
