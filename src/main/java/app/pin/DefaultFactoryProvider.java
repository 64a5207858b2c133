/*
 * Supplies creation extras for the pin view model. It resolves the store owner from the shared
 * lazy and, when that owner offers default extras, returns them.
 */
package app.pin;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

public final class DefaultFactoryProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Lazy $ownerLazy;

    public DefaultFactoryProvider(Lazy ownerLazy) {
        super(0);
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.$ownerLazy.getValue();
        // An owner that does not implement HasDefaultViewModelProviderFactory, or one that returns
        // null extras, yields CreationExtras.Empty instead, so the result is never null.
        HasDefaultViewModelProviderFactory owner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) storeOwner : null;
        CreationExtras extras = owner != null ? owner.getDefaultViewModelCreationExtras() : null;
        return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
}
