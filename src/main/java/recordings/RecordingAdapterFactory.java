package recordings;

import oa.c_2;

/**
 * Each get() returns a new adapter, so screens never share one adapter's listeners or data.
 */
public final class RecordingAdapterFactory implements c_2
{
    @Override
    public final Object get() {

        return new RecordingAdapter();
    }

    public static final class InstanceHolder {
        public static final RecordingAdapterFactory INSTANCE = new RecordingAdapterFactory();
    }
}
