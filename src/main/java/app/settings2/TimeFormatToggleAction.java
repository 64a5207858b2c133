/*
 * Saves the time format chosen in a menu, then closes the menu dialog and refreshes the settings
 * fragment.
 */
package app.settings2;

import com.welbera.dataprovider.models.Menu;

import core.AppSettings;
import core.PreferenceUtils;

import dialogs.MenuDialog;

import eb.p_2;

public final class TimeFormatToggleAction extends rb.m_2 implements qb.l_2 {
    public final SettingsFragment fragment;
    public final MenuDialog dialog;

    public TimeFormatToggleAction(SettingsFragment fragment, MenuDialog dialog) {
        super(1);
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Menu menu = (Menu) obj;
        // Menu id 1 stores d_2.k(2) under time_format; every other id, not only one second option,
        // stores d_2.k(1). Both branches then close the dialog before calling p0.
        if (menu.getId() == 1) {
            SettingsViewModel viewModel = this.fragment.getViewModel();
            AppSettings settings = viewModel.settings;
            PreferenceUtils.put(settings.store.a("time_format"), androidx.activity.result.d_2.k(2));
            this.dialog.Z();
            this.fragment.p0();
        } else {
            SettingsViewModel viewModel = this.fragment.getViewModel();
            AppSettings settings = viewModel.settings;
            PreferenceUtils.put(settings.store.a("time_format"), androidx.activity.result.d_2.k(1));
            this.dialog.Z();
            this.fragment.p0();
        }
        return p_2.a;
    }
}
