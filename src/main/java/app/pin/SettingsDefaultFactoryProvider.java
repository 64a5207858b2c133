/*
 * Supplies creation extras for the settings view model. It resolves the parent-fragment owner from
 * the shared lazy and returns that owner's default extras when it offers them.
 */
package app.pin;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

public final class SettingsDefaultFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Lazy $ownerLazy;

    public SettingsDefaultFactoryProvider(Lazy ownerLazy) {
        super(0);
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.$ownerLazy.getValue();
        // An owner lacking HasDefaultViewModelProviderFactory, or returning null extras, yields
        // CreationExtras.Empty, so the caller never receives null.
        HasDefaultViewModelProviderFactory owner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        CreationExtras extras = owner != null ? owner.getDefaultViewModelCreationExtras() : null;
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
