/*
 * Each get() creates a new BugsnagOkHttpPlugin, which is the type ConverterProvider installs as an
 * OkHttp event listener. Holder keeps one shared provider instance.
 */
package app.di;

import javax.inject.Provider;
import com.bugsnag.android.okhttp.BugsnagOkHttpPlugin;

public final class PluginProvider implements Provider {

    @Override
    public final Object get() {
        return new BugsnagOkHttpPlugin();
    }

    public static final class Holder {

        public static final PluginProvider INSTANCE = new PluginProvider();
    }
}
