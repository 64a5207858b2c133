/*
 * Dialog button handler that only dismisses the dialog; it holds no state, so the shared INSTANCE
 * can serve every caller.
 */
package app.util;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class DismissDialogListener extends Lambda implements Function2 {
    public static final DismissDialogListener INSTANCE = new DismissDialogListener();

    public DismissDialogListener() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A null dialog is skipped; the button index is read as a Number and not used.
        DialogInterface dialogInterface = (DialogInterface) obj;
        ((Number) obj2).intValue();
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        return Unit.INSTANCE;
    }
}
