/*
 * Parses ServerConfig.baseUrl into an HttpUrl on every get(), and Holder keeps one shared provider
 * instance.
 */
package app.di;

import app.util.ServerConfig;
import javax.inject.Provider;
import okhttp3.HttpUrl;

public final class DefaultUrlProvider implements Provider {

    @Override
    public final Object get() {
        // HttpUrl.get throws IllegalArgumentException when the text is not a well-formed http or
        // https URL.
        return HttpUrl.get(ServerConfig.baseUrl);
    }

    public static final class Holder {
        public static final DefaultUrlProvider INSTANCE = new DefaultUrlProvider();
    }
}
