package app.di;

import android.app.Application;
import android.content.Context;

import com.welbera.dataprovider.local.DPDatabase;

import apkukrebrands.ltqdeluxe.venextv.R;

import javax.inject.Provider;

import app.cache.Shelf;
import app.util.AppPreferences;
import app.util.PushClient;
import core.NetworkConfig;
import dagger.internal.Preconditions;

/**
 * A second switch-on-id factory table of the component, beside {@link ServiceFactory}: the id
 * selects what is built from the one dependency.
 */
public final class ModuleProvider implements Provider {
    public final Provider dependency;
    public final int typeId;

    public ModuleProvider(Provider dependency, int typeId) {
        this.dependency = dependency;
        this.typeId = typeId;
    }

    @Override
    public final Object get() {
        // Each id builds one binding from the same dependency. Ids without a case, including the
        // gap between 3 and 12, throw, so a new binding needs its own case.
        switch (typeId) {
            case 0:
                // The application, for the activity-scoped view model
                return (Application) dependency.get();
            case 1:
                // The app id sent with the config, catalogue and login requests, kept encrypted
                // (the login request decrypts it)
                return ((Context) dependency.get()).getString(R.string.app_id);
            case 2:
                return new NetworkConfig();
            case 3:
                // The installed app's signing-certificate hashes, read through the context.
                return AppSignatures.getSigningCertHashes((Context) dependency.get());
            case 12:
                return new AppPreferences((Shelf) dependency.get());
            case 13:
                return new PushClient((Context) dependency.get());
            case 14:
                // A null channel DAO throws here, when it is provided, instead of later when it is
                // used.
                return Preconditions.checkNotNullFromProvides(((DPDatabase) dependency.get()).channelDao());
            default:
                throw new IllegalStateException("No binding " + typeId);
        }
    }
}
