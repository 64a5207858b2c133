/*
 * Passes the shared owner lazy to i_2.d with a label string. createViewModelLazy uses the result
 * as the store for MainViewModel.
 */
package app.details2;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final Lazy owner;

    @Override
    public final Object invoke() {
        return androidx.activity.i_2.d(owner, "owner.viewModelStore");
    }

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }
}
