package app.di;

import app.util.ServerConfig;
import checks.ProvidedChecks;
import inject.Provider;

public final class StringProvider implements Provider {
    @Override
    public final Object get() {
        String endpointUrl = ServerConfig.endpointUrl;
        ProvidedChecks.requireProvided(endpointUrl);
        return endpointUrl;
    }

    public static final class Holder {
        public static final StringProvider INSTANCE = new StringProvider();
    }
}
