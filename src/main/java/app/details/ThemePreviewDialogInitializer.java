/*
 * Configures and shows a ThemePreviewDialog for a ContentFragment, wiring a ThemeManifestHandler
 * for selection and the shared DialogDismissAction for dismissal.
 */
package app.details;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.theme.preview.ThemePreviewDialog;

public final class ThemePreviewDialogInitializer extends Lambda implements Function1 {
    public final ContentFragment owner;

    @Override
    public final Object invoke(Object arg) {
        ThemePreviewDialog dialog = (ThemePreviewDialog) arg;
        Intrinsics.checkNotNullParameter(dialog, "$this$themePreviewDialog");

        // Callbacks are set before show, so they are in place when the dialog appears.
        dialog.onThemeSelected = new ThemeManifestHandler(owner, dialog);

        DialogDismissAction listener = DialogDismissAction.INSTANCE;
        Intrinsics.checkNotNullParameter(listener, "listener");
        dialog.onDismiss = listener;

        FragmentManager childFragmentManager = owner.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "this@ContentFragment.childFragmentManager");
        // The fragment's child manager ties the dialog to the fragment; no tag is given.
        dialog.show(childFragmentManager, null);

        return Unit.INSTANCE;
    }

    public ThemePreviewDialogInitializer(ContentFragment contentFragment) {
        super(1);
        this.owner = contentFragment;
    }
}
