/*
 * Two-argument function that ignores the button argument, dismisses the dialog and then hands it
 * to the wrapped listener.
 */
package app.util;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/** Dismisses the clicked dialog, then passes it on to the listener. */
public final class DialogButtonListener extends Lambda implements Function2 {

    public final Function1<DialogInterface, Unit> listener;

    public DialogButtonListener(Function1<? super DialogInterface, Unit> listener) {
        super(2);
        this.listener = (Function1) listener;
    }

    @Override
    public final Object invoke(Object dialogObject, Object button) {
        DialogInterface dialog = (DialogInterface) dialogObject;
        // A null dialog skips both the dismiss and the listener call, and Unit is still returned;
        // the listener only ever receives a dialog already dismissed.
        if (dialog != null)
            dialog.dismiss();
        if (dialog != null)
            this.listener.invoke(dialog);
        return Unit.INSTANCE;
    }
}
