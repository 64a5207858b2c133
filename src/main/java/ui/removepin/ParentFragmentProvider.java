/*
 * Returns the dialog's parent fragment through requireParentFragment, which throws
 * IllegalStateException when the dialog has no parent fragment; it runs lazily, at first use.
 */
package ui.removepin;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements Function0 {
    public final RemovePinDialog fragment;

    @Override
    public final Object invoke() {
        return this.fragment.requireParentFragment();
    }

    public ParentFragmentProvider(RemovePinDialog fragment) {
        super(0);
        this.fragment = fragment;
    }
}
