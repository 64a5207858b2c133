/*
 * A single shared function object that turns an inflated view into a DialogSetPinBinding by
 * calling DialogSetPinBinding.bind; the pin dialog's view-binding delegate is built with it.
 */
package app.pin;

import android.view.View;

import app.ui.menu.DialogSetPinBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PinBindingFunction extends FunctionReferenceImpl implements Function1 {
    public static final PinBindingFunction INSTANCE = new PinBindingFunction();

    public PinBindingFunction() {
        super(1, DialogSetPinBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/DialogSetPinBinding;", 0);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // A null view is rejected before bind is reached.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "p0");
        return DialogSetPinBinding.bind(view);
    }
}
