/*
 * Supplies the creation extras for a view model. It takes them from the owner held in the lazy
 * when that owner provides defaults; otherwise it returns the empty extras, so callers never
 * receive null.
 */
package app.speedtest;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultFactoryProducer extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        // Reading the lazy here is what first resolves the owner, so it only has to be reachable
        // when the view model is requested.
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) owner.getValue();
        boolean hasDefaults = storeOwner instanceof HasDefaultViewModelProviderFactory;
        CreationExtras extras = null;
        HasDefaultViewModelProviderFactory defaultsOwner;
        if (hasDefaults) {
            defaultsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            defaultsOwner = null;
        }
        if (defaultsOwner != null) {
            extras = defaultsOwner.getDefaultViewModelCreationExtras();
        }
        // fall back to the empty creation extras
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }

    public DefaultFactoryProducer(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
