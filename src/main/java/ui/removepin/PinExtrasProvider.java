/*
 * Supplies creation extras for the view model that RemovePinDialog scopes to its parent fragment.
 * It resolves the lazy owner and returns that owner's default creation extras when the owner
 * provides them; otherwise it returns empty extras. Reading lazyOwner here triggers the parent
 * lookup, so this must only run once the dialog is attached under a parent fragment.
 */
package ui.removepin;

import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class PinExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazyOwner.getValue();
        HasDefaultViewModelProviderFactory defaultsOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras extras;
        if (defaultsOwner != null) {
            extras = defaultsOwner.getDefaultViewModelCreationExtras();
            if (extras != null) {
                return extras;
            }
        }

        // Fall back to empty creation extras.
        extras = CreationExtras.Empty.INSTANCE;
        return extras;
    }

    public PinExtrasProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
