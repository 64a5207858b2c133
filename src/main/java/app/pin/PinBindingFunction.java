package app.pin;

import android.view.View;

import app.ui.menu.DialogSetPinBinding;

import qb.l_2;

import rb.k_2;

/**
 * Single shared function that turns an inflated view into the PIN dialog binding.
 */
public final class PinBindingFunction extends k_2 implements l_2 {
    public static final PinBindingFunction INSTANCE = new PinBindingFunction();

    public PinBindingFunction() {
        super(1, DialogSetPinBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/DialogSetPinBinding;");
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // A null view fails here with the parameter name rather than deeper in bind.
        rb.l_2.f(view, "p0");
        return DialogSetPinBinding.bind(view);
    }
}
