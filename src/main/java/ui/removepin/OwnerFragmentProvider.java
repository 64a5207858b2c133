package ui.removepin;

import androidx.fragment.app.p_2;

import qb.a_2;

import rb.m_2;

public final class OwnerFragmentProvider extends m_2 implements a_2 {
    public final p_2 fragment;

    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public OwnerFragmentProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }
}
