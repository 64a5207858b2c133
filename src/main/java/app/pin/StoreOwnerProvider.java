/*
 * Wraps the fragment supplier and casts its result to ViewModelStoreOwner. The pin dialog feeds it
 * to a lazy, so the cast runs once, on first use of the pin view model.
 */
package app.pin;

import androidx.lifecycle.ViewModelStoreOwner;

public final class StoreOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 provider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
