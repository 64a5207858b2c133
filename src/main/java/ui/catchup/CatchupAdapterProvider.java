package ui.catchup;

import dagger.internal.Factory;

public final class CatchupAdapterProvider implements Factory {
    @Override
    public final Object get() {
        return new CatchupAdapter();
    }

    public static final class InstanceHolder {
        public static final CatchupAdapterProvider INSTANCE = new CatchupAdapterProvider();
    }
}
