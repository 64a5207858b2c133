/*
 * Returns the fragment given at construction, the same one on every call. SettingsFragment passes
 * itself, which makes it the view model's store owner.
 */
package app.settings2;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class OwnerFragmentProvider extends Lambda implements Function0 {
    @NotNull
    public final Fragment owner;

    public OwnerFragmentProvider(@NotNull Fragment ownerFragment) {
        super(0);
        this.owner = ownerFragment;
    }

    @Override
    public final Object invoke() {
        return this.owner;
    }
}
