/*
 * Supplies a new OkHttpClient.Builder, not a finished client, with a Bugsnag OkHttp plugin set as
 * its event listener. The caller must still call build() on it.
 */
package app.di;

import javax.inject.Provider;
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin;
import okhttp3.OkHttpClient;

public final class ConverterProvider implements Provider {
    public final Provider<BugsnagOkHttpPlugin> pluginProvider;

    @Override
    public final Object get() {
        // A plugin is fetched from the injected provider on every get(), so each builder gets
        // whatever instance that provider returns.
        BugsnagOkHttpPlugin plugin = pluginProvider.get();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.eventListener(plugin);
        return builder;
    }

    public ConverterProvider(Provider<BugsnagOkHttpPlugin> pluginProvider) {
        this.pluginProvider = pluginProvider;
    }
}
