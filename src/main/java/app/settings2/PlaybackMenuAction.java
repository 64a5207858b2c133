/*
 * Handles a pick from the player menu for one content group. It finds the PlayerItem whose id
 * matches the chosen Menu, then either offers to install that player's app or saves the item as
 * the preferred player for the group. The install check goes through the fragment's context and
 * PackageManager, and the install prompt is a ConfirmDialog on the fragment's child manager. A
 * saved choice is written through the view model's settings store. Afterwards the menu dialog is
 * closed and the fragment is refreshed with p0.
 */
package app.settings2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.fragment.app.b0_2;

import com.welbera.dataprovider.models.Menu;
import com.welbera.dataprovider.models.PlayerItem;

import core.AppSettings;
import core.PreferenceUtils;

import dialogs.ConfirmDialog;
import dialogs.MenuDialog;

import eb.p_2;

import java.util.Iterator;

import app.util.DismissDialogListener;
import app.util.OpenUrlClickListener;

public final class PlaybackMenuAction extends rb.m_2 implements qb.l_2 {
    public final SettingsFragment fragment;
    /**
     * Passed unchanged to q.g_2.a, whose result chooses the preference key.
     */
    public final int group;
    public final MenuDialog dialog;

    public PlaybackMenuAction(SettingsFragment fragment, int group, MenuDialog dialog) {
        super(1);
        this.fragment = fragment;
        this.group = group;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Object found;
        Menu menu = (Menu) obj;
        // Linear search for the first item with the same id; if none matches, found stays null and
        // the call does nothing but return p_2.a.
        Iterator<PlayerItem> it = this.fragment.getViewModel().getPlayerItems().iterator();
        while (true) {
            if (!it.hasNext()) {
                found = null;
                break;
            }
            found = it.next();
            if (((PlayerItem) found).getId() == menu.getId()) {
                break;
            }
        }
        PlayerItem playerItem = (PlayerItem) found;
        if (playerItem != null) {
            SettingsFragment settingsFragment = this.fragment;
            int group = this.group;
            MenuDialog menuDialog = this.dialog;
            // A player bound to a package counts as available only when that app can be launched
            boolean installed = true;
            // Items for which yd.l_2.k returns true for the package name skip the check and count
            // as installed.
            if (!yd.l_2.k(playerItem.getPackageName())) {
                Context context = settingsFragment.S();
                String packageName = playerItem.getPackageName();
                PackageManager packageManager = context.getPackageManager();
                // getLaunchIntentForPackage returns null when the package has no launchable
                // activity, and a null PackageManager also counts as not installed.
                installed = (packageManager != null ? packageManager.getLaunchIntentForPackage(packageName) : null) != null;
            }
            if (!installed) {
                String name = playerItem.getName();
                String url = playerItem.getUrl();
                b0_2 childFragmentManager = settingsFragment.k();
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.fragmentManager = childFragmentManager;
                confirmDialog.title = "Install " + name;
                confirmDialog.e0(true);
                confirmDialog.message = name + " not installed on your device. \nDo you want to install " + name + '?';
                OpenUrlClickListener openUrlClickListener = new OpenUrlClickListener(settingsFragment, url);
                confirmDialog.positiveText = "Install";
                confirmDialog.positiveListener = openUrlClickListener;
                confirmDialog.negativeText = "Cancel";
                confirmDialog.negativeListener = DismissDialogListener.INSTANCE;
                b0_2 manager = confirmDialog.fragmentManager;
                // The manager was just taken from the fragment's k(), so this throws only when
                // that call returned null.
                if (manager == null) {
                    throw new IllegalStateException("No FragmentManager Provided");
                }
                confirmDialog.f0(manager, null);
            } else {
                SettingsViewModel viewModel = settingsFragment.getViewModel();
                // Ordinals 0 to 4 map to the live, movie, series, catchup and recording player
                // keys; any other ordinal saves nothing but still refreshes the fragment.
                int ordinal = q.g_2.a(group);
                if (ordinal == 0) {
                    AppSettings settings = viewModel.settings;
                    PreferenceUtils.put(settings.store.a("live_player"), playerItem);
                } else if (ordinal == 1) {
                    AppSettings settings = viewModel.settings;
                    PreferenceUtils.put(settings.store.a("movie_player"), playerItem);
                } else if (ordinal == 2) {
                    AppSettings settings = viewModel.settings;
                    PreferenceUtils.put(settings.store.a("series_player"), playerItem);
                } else if (ordinal == 3) {
                    AppSettings settings = viewModel.settings;
                    PreferenceUtils.put(settings.store.a("catchup_player"), playerItem);
                } else if (ordinal == 4) {
                    AppSettings settings = viewModel.settings;
                    PreferenceUtils.put(settings.store.a("recording_player"), playerItem);
                }
                settingsFragment.p0();
            }
            // Both branches end here, so the menu closes even after the install prompt is shown,
            // and on the save path p0 runs a second time.
            menuDialog.Z();
            this.fragment.p0();
        }
        return p_2.a;
    }
}
