/*
 * Function that returns the view-model store of the owner held in the lazy, so the view model is
 * kept in that owner's store.
 */
package app.speedtest;

import androidx.activity.i_2;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreProducer extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        return i_2.d(owner, "owner.viewModelStore");
    }

    public StoreProducer(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
