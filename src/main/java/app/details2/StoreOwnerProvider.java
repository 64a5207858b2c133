/*
 * Casts the owner returned by OwnerProvider to ViewModelStoreOwner. A result of any other type
 * throws ClassCastException when the lazy is first read.
 */
package app.details2;

import androidx.lifecycle.ViewModelStoreOwner;

import qb.Function0;
import rb.Lambda;

public final class StoreOwnerProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public StoreOwnerProvider(OwnerProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) provider.invoke();
    }
}
