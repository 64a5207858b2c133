package app.pin;

import androidx.lifecycle.ViewModelStoreOwner;

/**
 * Wraps the parent-fragment provider and casts its result to a store owner for the settings view model.
 */
public final class SettingsStoreOwnerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final kotlin.jvm.functions.Function0 $provider;

    public SettingsStoreOwnerProvider(PinOwnerProvider ownerProvider) {
        super(0);
        this.$provider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.$provider.invoke();
    }
}
