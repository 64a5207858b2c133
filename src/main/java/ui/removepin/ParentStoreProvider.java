/*
 * Casts the parent fragment supplied by the wrapped function to ViewModelStoreOwner;
 * RemovePinDialog feeds it into a lazy, so the parent is resolved only when first needed.
 */
package ui.removepin;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentStoreProvider extends Lambda implements Function0 {
    public final Function0 provider;

    public ParentStoreProvider(ParentFragmentProvider provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
