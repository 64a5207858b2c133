package app.pin;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.s_2;

import eb.e;

/**
 * Supplies creation extras from the settings owner, or the empty default.
 */
public final class SettingsDefaultFactoryProvider extends rb.m_2 implements qb.a_2 {
    public final e $ownerLazy;

    public SettingsDefaultFactoryProvider(e ownerLazy) {
        super(0);
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        f1_2 storeOwner = r0_2.a(this.$ownerLazy);
        // Owners without default extras yield null here.
        s_2 owner = storeOwner instanceof s_2 ? (s_2) storeOwner : null;
        z0.a_2 extras = owner != null ? owner.d() : null;
        // The empty default stands in when no extras exist.
        return extras == null ? z0.a_2.a_3.b : extras;
    }
}
