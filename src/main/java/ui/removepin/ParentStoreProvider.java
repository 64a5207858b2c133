package ui.removepin;

import androidx.lifecycle.f1_2;

import qb.a_2;

import rb.m_2;

public final class ParentStoreProvider extends m_2 implements a_2 {
    public final a_2 provider;

    public ParentStoreProvider(ParentFragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (f1_2) this.provider.invoke();
    }
}
