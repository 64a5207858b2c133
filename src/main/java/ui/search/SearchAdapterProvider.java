/*
 * Supplies a new SearchResultAdapter on every get() call, through one shared provider instance
 * held in InstanceHolder.
 */
package ui.search;

public final class SearchAdapterProvider implements oa.c_2 {
    @Override
    public final Object get() {
        return new SearchResultAdapter();
    }

    public static final class InstanceHolder {
        public static final SearchAdapterProvider INSTANCE = new SearchAdapterProvider();
    }
}
