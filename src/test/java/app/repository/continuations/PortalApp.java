package app.repository.continuations;

import android.content.Context;

import api.NetworkModule;
import api.TimeSource;

import app.cache.FileCache;
import app.cache.GsonSerializer;
import app.cache.Shelf;
import app.di.ConverterProvider;
import app.di.DefaultUrlProvider;
import app.di.IvSpecProvider;
import app.di.KeySpecProvider;
import app.di.LoggingInterceptorProvider;
import app.di.ModuleProvider;
import app.di.PluginProvider;
import app.settings2.DependencyFactory;
import app.util.AppPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welbera.dataprovider.local.DPDatabase;

import core.AesCipher;

import factories.FactoryWrapper;

import data.network.ApiService;
import data.network.AuthInterceptor;
import data.network.AuthInterceptorProvider;
import data.network.EncryptedResponseInterceptor;

import java.io.File;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import portal.Portal;
import portal.PortalHolder;

import reminders.ScopedFactory;


/**
 * The app's network stack, settings and database, wired from the app's own provider classes the way
 * AppComponent wires them, against one portal stand-in per test JVM on 127.0.0.1 (the setting
 * "portal.url" is set before ServerConfig is first read).
 */
final class PortalApp {
    final Portal server;
    final AuthInterceptor authInterceptor;
    final OkHttpClient client;
    final AesCipher aes;
    final Gson gson;
    final EncryptedResponseInterceptor encryptedResponseInterceptor;
    final ApiService api;
    final AppPreferences settings;
    final DPDatabase database;
    final File themesDir;

    /**
     * Order matters: the client captures the auth interceptor, the decrypting interceptor captures
     * aes and gson, the ApiService captures both, and the database captures the settings, so each
     * must be assigned before the next line reads it.
     */
    PortalApp(Context context) throws Exception {
        // This comes first so the portal's address setting is in place before any provider below
        // reads it.
        server = PortalHolder.portal();
        // AppComponent: AuthInterceptorProvider (shared), then NetworkModule(interceptor, logging, builder with the plugin).
        authInterceptor = (AuthInterceptor) AuthInterceptorProvider.Holder.INSTANCE.get();
        // The interceptor goes in through a lambda returning this field, so the client and every
        // repository built below share one instance.
        client = new NetworkModule(() -> authInterceptor, new LoggingInterceptorProvider(), new ConverterProvider(PluginProvider.Holder.INSTANCE)).get();
        // The cipher from the key and iv providers (FactoryWrapper 17), the Gson of TimeSource, the decrypting interceptor from both (ScopedFactory 16).
        aes = (AesCipher) new FactoryWrapper(KeySpecProvider.Holder.INSTANCE, IvSpecProvider.Holder.INSTANCE, 17).get();
        gson = TimeSource.Holder.INSTANCE.get();
        encryptedResponseInterceptor = (EncryptedResponseInterceptor) new ScopedFactory(() -> aes, () -> gson, 16).get();
        // The ApiService as AppComponent's apiServiceFactory builds it (DependencyFactory 1, its network config from ModuleProvider 2).
        api = (ApiService) new DependencyFactory(DefaultUrlProvider.Holder.INSTANCE, () -> client, () -> encryptedResponseInterceptor,
                TimeSource.Holder.INSTANCE, new ModuleProvider(() -> context, 2), 1).get();
        // The settings store: a Shelf in filesDir/shelf with a Gson serializer (app.di.ServiceFactory case 2).
        Shelf shelf = new Shelf(new FileCache(new File(context.getFilesDir(), "shelf")), new GsonSerializer(new GsonBuilder().create()));
        settings = (AppPreferences) new ModuleProvider(() -> shelf, 12).get();
        // The database as ScopedFactory 15 builds it.
        database = (DPDatabase) new ScopedFactory(() -> context, () -> settings, 15).get();
        // This is only a path. The directory is not created here.
        themesDir = new File(context.getFilesDir(), "themes");
    }

    /**
     * Each call builds a new repository over the shared client, settings and database. appId is
     * passed on as given.
     */
    AppRepository appRepository(String appId) {
        return new AppRepository(api, authInterceptor, settings, appId, database, themesDir);
    }

    RemoteRepository remoteRepository() {
        return new RemoteRepository(settings, authInterceptor, api, database, aes, gson);
    }

    SyncRepository syncRepository() {
        return syncRepository((String) app.di.StringProvider.Holder.INSTANCE.get());
    }

    /**
     * An OkHttp Call executes only once, so each SyncRepository gets its own parser over a fresh
     * call.
     */
    SyncRepository syncRepository(String epgUrl) {
        // The guide reader: one call to the EPG address (StringProvider) with the app's client (app.settings.ServiceFactory case 3).
        parser.ResponseParser parser = new parser.ResponseParser(client.newCall(new Request.Builder().url(epgUrl).build()), database.programDao());
        return new SyncRepository(api, database, settings, parser, authInterceptor);
    }

    ApiConfig apiConfig(String appId) {
        return new ApiConfig(settings, authInterceptor, aes, appId, api);
    }

    /**
     * Only the database is closed. The portal is shared across tests in the JVM and stays up.
     */
    void close() {
        database.close();
    }
}
