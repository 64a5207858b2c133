package app.pin;

import androidx.activity.i_2;

import eb.e;

/**
 * Gives the view model store of the lazily resolved settings owner.
 */
public final class SettingsViewModelStoreProvider extends rb.m_2 implements qb.a_2 {
    public final e $ownerLazy;

    public SettingsViewModelStoreProvider(e ownerLazy) {
        super(0);
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        // The owner is resolved on first call.
        return i_2.d(this.$ownerLazy, "owner.viewModelStore");
    }
}
