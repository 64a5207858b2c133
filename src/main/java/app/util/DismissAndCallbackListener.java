/*
 * Dialog button handler taking a dialog and a button index: it dismisses the dialog and then
 * passes it to the stored callback.
 */
package app.util;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DismissAndCallbackListener extends Lambda implements Function2 {

    public final Function1<DialogInterface, Unit> callback;
    public DismissAndCallbackListener(Function1<? super DialogInterface, Unit> callback) {
        super(2);
        this.callback = (Function1<DialogInterface, Unit>) callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The button index is unboxed and otherwise ignored; with a null dialog neither the
        // dismissal nor the callback happens.
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (dialogInterface != null) {
            callback.invoke(dialogInterface);
        }
        return Unit.INSTANCE;
    }
}
