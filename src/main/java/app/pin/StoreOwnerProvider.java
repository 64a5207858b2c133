package app.pin;

import androidx.lifecycle.f1_2;

/**
 * Wraps the fragment provider and casts its result to a store owner.
 */
public final class StoreOwnerProvider extends rb.m_2 implements qb.a_2 {
    public final qb.a_2 provider;

    public StoreOwnerProvider(FragmentProvider fragmentProvider) {
        super(0);
        this.provider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        // Fails with a cast error if the provided object is not a store owner.
        return (f1_2) this.provider.invoke();
    }
}
