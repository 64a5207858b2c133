/*
 * Acts as the store supplier of the settings view model lazy; each call passes the parent-fragment
 * owner lazy and the label "owner.viewModelStore" to i_2.d and returns its result.
 */
package app.pin;

import androidx.activity.i_2;

import kotlin.Lazy;

public final class SettingsViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Lazy $ownerLazy;

    public SettingsViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.$ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        return i_2.d(this.$ownerLazy, "owner.viewModelStore");
    }
}
