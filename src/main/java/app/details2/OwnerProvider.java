/*
 * Returns the fragment's T() result. StoreOwnerProvider casts this to ViewModelStoreOwner, so it
 * must be one.
 */
package app.details2;

import qb.Function0;
import rb.Lambda;

public final class OwnerProvider extends Lambda implements Function0 {
    public final BaseDetailsFragment fragment;

    public OwnerProvider(BaseDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return fragment.T();
    }
}
