/*
 * A function reference to DialogRemovePinBinding.bind: invoke casts its argument to View, rejects
 * null, and returns the binding for that view. The single shared instance is created at class
 * load, and RemovePinDialog hands it to its binding delegate.
 */
package ui.removepin;

import android.view.View;

import databinding.DialogRemovePinBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ViewBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final ViewBindingFunction instance;

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "p0");
        return DialogRemovePinBinding.bind(view);
    }

    public ViewBindingFunction() {
        super(1, DialogRemovePinBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/DialogRemovePinBinding;", 0);
    }

    static {
        ViewBindingFunction function = new ViewBindingFunction();
        instance = function;
    }
}
