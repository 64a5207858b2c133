package ui.removepin;

import android.view.View;

import databinding.DialogRemovePinBinding;

import qb.l_2;

import rb.k_2;

public final class ViewBindingFunction extends k_2 implements l_2 {
    public static final ViewBindingFunction instance;

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        rb.l_2.f(view, "p0");
        return DialogRemovePinBinding.bind(view);
    }

    public ViewBindingFunction() {
        super(1, DialogRemovePinBinding.class, "bind", "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/DialogRemovePinBinding;");
    }

    static {
        ViewBindingFunction function = new ViewBindingFunction();
        instance = function;
    }
}
