package app.di;

import inject.Provider;
import netlog.NetworkPlugin;
import supply.DaggerProvider;
import web.ClientConfig;
import webinternal.ListenerFactory;

public final class ConverterProvider implements Provider {
    public final DaggerProvider<NetworkPlugin> pluginProvider;

    @Override
    public final Object get() {
        NetworkPlugin plugin = pluginProvider.get();
        ClientConfig.Builder builder = new ClientConfig.Builder();
        builder.eventListenerFactory = new ListenerFactory(plugin);
        return builder;
    }

    public ConverterProvider(DaggerProvider<NetworkPlugin> pluginProvider) {
        this.pluginProvider = pluginProvider;
    }
}
