package data.network;

import com.google.gson.h_2;

import qb.p_2;

import qe.c0_2;

import rb.l_2;
import rb.m_2;

public final class NoOpResponseCallback extends m_2 implements p_2 {
    public static final NoOpResponseCallback instance = new NoOpResponseCallback();

    @Override
    public final Object invoke(Object request, Object json) {
        l_2.f((c0_2) request, "<anonymous parameter 0>");
        l_2.f((h_2) json, "<anonymous parameter 1>");
        return eb.p_2.a;
    }

    public NoOpResponseCallback() {
        super(2);
    }
}
