/*
 * Returns what the wrapped function yields, cast to ViewModelStoreOwner; RemovePinDialog wraps it
 * in a lazy, so the dialog is fetched once and used as that view model's owner.
 */
package ui.removepin;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class OwnerStoreProvider extends Lambda implements Function0 {
    public final Function0 fragmentProvider;

    public OwnerStoreProvider(OwnerFragmentProvider fragmentProvider) {
        super(0);
        this.fragmentProvider = fragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.fragmentProvider.invoke();
    }
}
