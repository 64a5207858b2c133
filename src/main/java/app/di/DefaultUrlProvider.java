package app.di;

import app.util.ServerConfig;
import inject.Provider;
import web.WebUrl;

public final class DefaultUrlProvider implements Provider {

    @Override
    public final Object get() {
        return WebUrl.Parser.parse(ServerConfig.baseUrl);
    }

    public static final class Holder {
        public static final DefaultUrlProvider INSTANCE = new DefaultUrlProvider();
    }
}
