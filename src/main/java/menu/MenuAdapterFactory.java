package menu;

import dagger.internal.Factory;

/**
 * Builds a new MenuAdapter on every get() call; SingletonHolder keeps one shared factory instance.
 */
public final class MenuAdapterFactory implements Factory {

    public static final class SingletonHolder {
        public static final MenuAdapterFactory INSTANCE = new MenuAdapterFactory();
    }

    @Override
    public final Object get() {
        return new MenuAdapter();
    }
}
