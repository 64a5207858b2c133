package app.pin;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.s_2;

import eb.e;

/**
 * Supplies creation extras from the PIN owner, falling back to the empty default.
 */
public final class DefaultFactoryProvider extends rb.m_2 implements qb.a_2 {
    public final e $ownerLazy;

    public DefaultFactoryProvider(e ownerLazy) {
        super(0);
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        f1_2 storeOwner = r0_2.a(this.$ownerLazy);
        // Owners that do not offer default extras give null here.
        s_2 owner = storeOwner instanceof s_2 ? (s_2) storeOwner : null;
        z0.a_2 extras = owner != null ? owner.d() : null;
        // The empty default is used when the owner gives no extras.
        return extras == null ? z0.a_2.a_3.b : extras;
    }
}
