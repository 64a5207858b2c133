/*
 * Saves a chosen theme manifest and restarts the screen: invoke writes it under the settings'
 * theme key, dismisses the preview dialog, then recreates that dialog's activity.
 * ThemePreviewDialogInitializer creates one per dialog.
 */
package app.details;

import com.welbera.dataprovider.models.ThemeManifest;

import config.AppSettings;
import config.AppLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.theme.preview.ThemePreviewDialog;

import app.util.ContextInflater;

/**
 * Callback for a chosen theme manifest. It stores the manifest, then calls into the dialog and
 * passes the dialog's activity to recreate.
 */
public final class ThemeManifestHandler extends Lambda implements Function1 {
    public final ContentFragment owner;
    public final ThemePreviewDialog dialog;

    @Override
    public final Object invoke(Object arg) {
        ThemeManifest manifest = (ThemeManifest) arg;
        Intrinsics.checkNotNullParameter(manifest, "it");

        ThemedViewModel mViewModel = owner.getViewModel2();
        AppSettings settings = mViewModel.settings;
        // With no settings on the view model the manifest is not saved, but the dialog still
        // closes and the activity is still recreated.
        if (settings != null) {
            AppLog.setValue(settings.store.entry(settings.themeKey), manifest);
        }

        ThemePreviewDialog themePreviewDialog = dialog;
        themePreviewDialog.dismiss();

        // requireActivity throws IllegalStateException if the dialog fragment has no activity.
        ContextInflater.recreate(themePreviewDialog.requireActivity());

        return Unit.INSTANCE;
    }

    public ThemeManifestHandler(ContentFragment contentFragment, ThemePreviewDialog themePreviewDialog) {
        super(1);
        this.owner = contentFragment;
        this.dialog = themePreviewDialog;
    }
}
