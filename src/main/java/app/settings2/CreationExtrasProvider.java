/*
 * Supplies the CreationExtras used when the view model is created. It resolves the shared owner
 * from the lazy and takes that owner's default extras when the owner implements
 * HasDefaultViewModelProviderFactory and returns non-null ones. Otherwise it falls back to
 * CreationExtras.Empty.
 */
package app.settings2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    public final Lazy lazy;

    public CreationExtrasProvider(Lazy lazy) {
        super(0);
        this.lazy = lazy;
    }

    @Override
    public final Object invoke() {
        HasDefaultViewModelProviderFactory factoryOwner = null;
        // getValue runs the owner lookup on first use, and later calls reuse the cached owner.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.lazy.getValue();
        if (owner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) owner;
        }
        if (factoryOwner != null) {
            CreationExtras extras = factoryOwner.getDefaultViewModelCreationExtras();
            if (extras != null) {
                return extras;
            }
        }
        return CreationExtras.Empty.INSTANCE;
    }
}
