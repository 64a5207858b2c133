/*
 * Acts as the store producer for the dialog-scoped view model in RemovePinDialog; it passes the
 * lazy dialog owner and a message string to i_2.d and returns the result.
 */
package ui.removepin;

import androidx.activity.i_2;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy lazyOwner;

    @Override
    public final Object invoke() {
        return i_2.d(this.lazyOwner, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(Lazy lazyOwner) {
        super(0);
        this.lazyOwner = lazyOwner;
    }
}
