package ui.removepin;

import androidx.activity.i_2;

import eb.e;

import qb.a_2;

import rb.m_2;

public final class PinStoreProvider extends m_2 implements a_2 {
    public final e lazyOwner;

    @Override
    public final Object invoke() {
        return i_2.d(this.lazyOwner, "owner.viewModelStore");
    }

    public PinStoreProvider(e lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
