/*
 * Each get() returns a new CoroutineErrorHandler, and Holder keeps one shared provider instance.
 */
package app.di;

import javax.inject.Provider;

public final class CoroutineErrorHandlerProvider implements Provider {

    @Override
    public final Object get() {
        return new CoroutineErrorHandler();
    }

    public static final class Holder {

        public static final CoroutineErrorHandlerProvider INSTANCE = new CoroutineErrorHandlerProvider();
    }
}
