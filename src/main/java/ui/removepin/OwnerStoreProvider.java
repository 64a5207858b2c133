package ui.removepin;

import androidx.lifecycle.f1_2;

import qb.a_2;

import rb.m_2;

public final class OwnerStoreProvider extends m_2 implements a_2 {
    public final a_2 fragmentProvider;

    public OwnerStoreProvider(OwnerFragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (f1_2) this.fragmentProvider.invoke();
    }
}
