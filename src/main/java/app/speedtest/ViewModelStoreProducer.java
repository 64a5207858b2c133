/*
 * Function that calls the fragment producer and returns its result as the view-model store owner
 * for the owner lazy.
 */
package app.speedtest;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProducer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public ViewModelStoreProducer(OwnerProducer ownerProducer) {
        super(0);
        this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
        // The cast throws ClassCastException if the producer returns anything that is not a store
        // owner.
        return (ViewModelStoreOwner) ownerProducer.invoke();
    }
}
