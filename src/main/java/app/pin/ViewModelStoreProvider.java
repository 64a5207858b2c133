package app.pin;

import androidx.activity.i_2;

import eb.e;

/**
 * Gives the view model store of the lazily resolved PIN owner.
 */
public final class ViewModelStoreProvider extends rb.m_2 implements qb.a_2 {
    public final e $ownerLazy;

    public ViewModelStoreProvider(e ownerLazy) {
        super(0);
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // Reading the store resolves the owner on first call.
        return i_2.d(this.$ownerLazy, "owner.viewModelStore");
    }
}
