/*
 * Dialog button callback, shared through the single INSTANCE, that dismisses the dialog it is
 * given. The boxed Function2 entry point unboxes the button index and hands it to the int
 * overload, which ignores it.
 */
package app.main;

import android.content.DialogInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.Nullable;

public final class DismissDialogAction extends Lambda<Unit> implements Function2<DialogInterface, Integer, Unit> {
    public static final DismissDialogAction INSTANCE = new DismissDialogAction();

    public DismissDialogAction() {
        super(2);
    }

    @Override
    public final Unit invoke(DialogInterface dialogInterface, Integer num) {
        // Unboxing means a null button index throws a NullPointerException here.
        invoke(dialogInterface, num.intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(@Nullable DialogInterface dialogInterface, int i) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
