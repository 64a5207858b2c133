/*
 * Handles a pick in the decoder chooser. It writes a decoder name into the default_decoder
 * preference, closes the dialog and asks the fragment to rebuild its rows, so the Default Decoder
 * row shows the new value.
 */
package app.settings2;

import com.welbera.dataprovider.models.Menu;

import app.data.AppLog;
import app.data.AppSettings;
import app.dialogs.SelectionDialog;
import app.helpers.StringBuilderFactory;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DecoderSelectListener extends Lambda implements Function1 {
    public final SettingsFragment fragment;
    public final SelectionDialog dialog;

    public DecoderSelectListener(SettingsFragment settingsFragment, SelectionDialog selectionDialog) {
        super(1);
        this.fragment = settingsFragment;
        this.dialog = selectionDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Menu menu = (Menu) obj;
        // Intrinsics.checkNotNullParameter throws when the dialog passes null.
        Intrinsics.checkNotNullParameter(menu, "it");
        // Menu id 1 writes decoderName(2), and every other id, including 2, writes decoderName(1).
        if (menu.getId() == 1) {
            SettingsViewModel viewModel = this.fragment.getViewModel();
            AppSettings settings = viewModel.settings;
            AppLog.setValue(settings.preferences.get("default_decoder"), StringBuilderFactory.decoderName(2));
            // Dismiss and refresh come after the write, so refreshMenus reads the new preference
            // value.
            this.dialog.dismiss();
            this.fragment.refreshMenus();
        } else {
            SettingsViewModel viewModel = this.fragment.getViewModel();
            AppSettings settings = viewModel.settings;
            AppLog.setValue(settings.preferences.get("default_decoder"), StringBuilderFactory.decoderName(1));
            this.dialog.dismiss();
            this.fragment.refreshMenus();
        }
        return Unit.INSTANCE;
    }
}
