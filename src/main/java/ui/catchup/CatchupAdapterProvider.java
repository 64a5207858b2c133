/*
 * Factory that returns a new CatchupAdapter on every get call; InstanceHolder keeps one shared
 * provider.
 */
package ui.catchup;

import oa.c_2;

public final class CatchupAdapterProvider implements c_2 {
    @Override
    public final Object get() {
        return new CatchupAdapter();
    }

    public static final class InstanceHolder {
        public static final CatchupAdapterProvider INSTANCE = new CatchupAdapterProvider();
    }
}
