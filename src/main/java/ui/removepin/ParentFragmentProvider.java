package ui.removepin;

import qb.a_2;

import rb.m_2;

public final class ParentFragmentProvider extends m_2 implements a_2 {
    public final RemovePinDialog fragment;

    @Override
    public final Object invoke() {
        return this.fragment.T();
    }

    public ParentFragmentProvider(RemovePinDialog fragment) {
        super(0);
        this.fragment = fragment;
    }
}
