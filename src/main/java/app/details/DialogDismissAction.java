/*
 * Provides one shared callback that takes a ThemePreviewDialog and dismisses it;
 * ThemePreviewDialogInitializer installs it as the dialog's onDismiss.
 */
package app.details;

import androidx.fragment.app.DialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.theme.preview.ThemePreviewDialog;

public final class DialogDismissAction extends Lambda implements Function1 {
    public static final DialogDismissAction INSTANCE = new DialogDismissAction();

    @Override
    public final Object invoke(Object arg) {
        // An argument that is not a ThemePreviewDialog fails this cast with ClassCastException
        // before the null check runs.
        DialogFragment dialog = (ThemePreviewDialog) arg;
        Intrinsics.checkNotNullParameter(dialog, "it");
        dialog.dismiss();
        return Unit.INSTANCE;
    }

    public DialogDismissAction() {
        super(1);
    }
}
