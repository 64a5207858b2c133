package ui.removepin;

import androidx.fragment.app.r0_2;
import androidx.lifecycle.f1_2;
import androidx.lifecycle.s_2;

import eb.e;

import qb.a_2;

import rb.m_2;

public final class ViewModelExtrasProvider extends m_2 implements a_2 {
    public final e lazyOwner;

    @Override
    public final Object invoke() {
        f1_2 owner = r0_2.a(this.lazyOwner);
        s_2 defaultsOwner = owner instanceof s_2 ? (s_2) owner : null;
        z0.a_2 extras;
        if (defaultsOwner != null) {
            extras = defaultsOwner.d();
            if (extras != null) {
                return extras;
            }
        }

        // Fall back to empty creation extras.
        extras = z0.a_2.a_3.b;
        return extras;
    }

    public ViewModelExtrasProvider(e lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
