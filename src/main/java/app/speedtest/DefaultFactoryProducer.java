package app.speedtest;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.s_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies default creation extras from the owner when it provides them.
 */
public final class DefaultFactoryProducer extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = r0_2.a(owner);
        // Owners without defaults, or whose defaults are null, fall through to the empty extras
        // below.
        boolean hasDefaults = storeOwner instanceof s_2;
        z0.a_2 extras = null;
        s_2 defaultsOwner;
        if (hasDefaults) {
            defaultsOwner = (s_2) storeOwner;
        } else {
            defaultsOwner = null;
        }
        if (defaultsOwner != null) {
            extras = defaultsOwner.d();
        }
        // fall back to the empty creation extras
        return extras == null ? z0.a_2.a_3.b : extras;
    }

    public DefaultFactoryProducer(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
