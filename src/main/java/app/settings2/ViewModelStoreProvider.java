/*
 * Initializer for the owner lazy. It calls the wrapped OwnerFragmentProvider and casts the result
 * to ViewModelStoreOwner, which every androidx Fragment is, so the cast holds for the fragment
 * SettingsFragment passes.
 */
package app.settings2;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    @NotNull
    public final Function0 provider;

    public ViewModelStoreProvider(@NotNull OwnerFragmentProvider ownerFragmentProvider) {
        super(0);
        this.provider = ownerFragmentProvider;
    }

    @Override
    public final Object invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
