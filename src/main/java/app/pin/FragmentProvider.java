package app.pin;

import androidx.fragment.app.p_2;

/**
 * Returns the fragment it was given, used as a view model store owner.
 */
public final class FragmentProvider extends rb.m_2 implements qb.a_2 {
    public final p_2 fragment;

    public FragmentProvider(p_2 fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        return this.fragment;
    }
}
