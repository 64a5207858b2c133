package app.di;

import inject.Provider;
import netlog.NetworkPlugin;

public final class PluginProvider implements Provider {

    @Override
    public final Object get() {
        return new NetworkPlugin(null);
    }

    public static final class Holder {

        public static final PluginProvider INSTANCE = new PluginProvider();
    }
}
