package app.pin;

import androidx.lifecycle.f1_2;

/**
 * Wraps the T() provider and casts its result to a store owner for the settings view model.
 */
public final class SettingsStoreOwnerProvider extends rb.m_2 implements qb.a_2 {
    public final qb.a_2 $provider;

    public SettingsStoreOwnerProvider(PinOwnerProvider ownerProvider) {
        super(0);
        this.$provider = ownerProvider;
    }

    @Override
    public final Object invoke() {
        return (f1_2) this.$provider.invoke();
    }
}
