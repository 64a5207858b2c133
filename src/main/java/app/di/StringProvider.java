/*
 * Hands out ServerConfig.serviceUrl as-is on every get(), failing fast if it is null. Holder keeps
 * one shared provider.
 */
package app.di;

import app.util.ServerConfig;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StringProvider implements Provider {
    @Override
    public final Object get() {
        String endpointUrl = ServerConfig.serviceUrl;
        // A null URL throws a NullPointerException here, before any consumer receives it.
        Preconditions.checkNotNullFromProvides(endpointUrl);
        return endpointUrl;
    }

    public static final class Holder {
        public static final StringProvider INSTANCE = new StringProvider();
    }
}
