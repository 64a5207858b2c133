/*
 * Handles a pick in the guide font size chooser by storing the chosen size through the view model,
 * closing the dialog and rebuilding the fragment's rows.
 */
package app.settings2;

import com.welbera.dataprovider.models.Menu;

import app.dialogs.SelectionDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FontSizeSelectListener extends Lambda implements Function1 {
    public final SettingsFragment fragment;
    public final SelectionDialog dialog;

    public FontSizeSelectListener(SettingsFragment settingsFragment, SelectionDialog selectionDialog) {
        super(1);
        this.fragment = settingsFragment;
        this.dialog = selectionDialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Menu menu = (Menu) obj;
        Intrinsics.checkNotNullParameter(menu, "it");
        // Ids 1, 2 and 3 pass straight through as the size value; for example Large, id 2, calls
        // setGuideTextSize(2). Any other id leaves the dialog open and the rows unchanged.
        int id = menu.getId();
        if (id == 1) {
            this.fragment.getViewModel().setGuideTextSize(1);
            this.dialog.dismiss();
            this.fragment.refreshMenus();
        } else if (id == 2) {
            this.fragment.getViewModel().setGuideTextSize(2);
            this.dialog.dismiss();
            this.fragment.refreshMenus();
        } else if (id == 3) {
            this.fragment.getViewModel().setGuideTextSize(3);
            this.dialog.dismiss();
            this.fragment.refreshMenus();
        }
        return Unit.INSTANCE;
    }
}
