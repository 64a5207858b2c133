/*
 * Dagger factory that builds a new RecordingAdapter on every get call; InstanceHolder shares one
 * factory.
 */
package recordings;

import dagger.internal.Factory;

public final class RecordingAdapterFactory implements Factory
{
    @Override
    public final Object get() {

        return new RecordingAdapter();
    }

    public static final class InstanceHolder {
        public static final RecordingAdapterFactory INSTANCE = new RecordingAdapterFactory();
    }
}
