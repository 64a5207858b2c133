/*
 * Function reference that turns an inflated view into the speed-test layout binding, given to the
 * fragment's binding delegate as its factory.
 */
package app.speedtest;

import android.view.View;

import app.ui.menu.SpeedtestDialogBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ViewBinder extends FunctionReferenceImpl implements Function1 {
    public static final ViewBinder INSTANCE = new ViewBinder();

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        // Fails fast with a named-parameter error if the view is null.
        Intrinsics.checkNotNullParameter(view, "p0");
        return SpeedtestDialogBinding.bind(view);
    }

    public ViewBinder() {
        super(1, SpeedtestDialogBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/welbera/androidiptv/databinding/SpeedtestDialogBinding;");
    }
}
